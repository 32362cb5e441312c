// Stand-in for androidx.core's ListViewAutoScrollHelper state (merged TaskRunnable only).
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public class ListScrollHelper {

    public final ClampedScroller scroller = new ClampedScroller();
    public View target;
    public boolean needsReset;
    public boolean needsCancel;
    public boolean animating;
    public ListView list;

    /** Whether the list can still scroll the way the scroller moves. */
    public boolean canTargetScroll() {
        return list != null && list.canScrollList(scroller.targetVelocity > 0 ? 1 : -1);
    }
}
