// Stand-in for the part of appcompat's AppCompatDelegateImpl that the merged AppHelper reaches: the window
// and the closing of an action menu.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class AppCompatWindowDelegate {

    public Window window;

    /** Closes the panel that shows the menu. */
    public void closePanel(Menu menu) {
        if (window != null) window.closeAllPanels();
    }
}
