// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package ui;

import android.app.Activity;

public class ActivityRef {

    public Activity activity;
}
