// Stand-in for appcompat's AppCompatDelegateImpl under its generated name (merged AppHelper only): the window
// and the closing of an action menu.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class p_2 {

    public Window e_4;

    /** Closes the panel that shows the menu. */
    public void o(Menu menu) {
        if (e_4 != null) e_4.closeAllPanels();
    }
}
