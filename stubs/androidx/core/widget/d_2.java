// Stand-in for androidx.core's ListViewAutoScrollHelper under its generated name (merged TaskRunnable only).
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public class d_2 {

    public final a_2 a = new a_2();
    public View c;
    public boolean m;
    public boolean n;
    public boolean o;
    public ListView q;

    /** Whether the list can still scroll the way the scroller moves. */
    public boolean e() {
        return q != null && q.canScrollList(a.d > 0 ? 1 : -1);
    }
}
