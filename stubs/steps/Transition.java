// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package steps;

import android.os.Handler;

import java.util.ArrayList;

public class Transition {

    public Handler handler;
    public ArrayList<Step> steps;
}
