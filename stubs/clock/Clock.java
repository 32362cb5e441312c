// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package clock;

import android.view.View;
import android.view.ViewGroup;

public interface Clock {

    void setVisibility(int visibility);

    void onChildAttached(ViewGroup parent, View child);
}
