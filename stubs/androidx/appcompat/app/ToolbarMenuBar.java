// Stand-in for the part of appcompat's ToolbarActionBar that the merged code reaches: its decor toolbar,
// its window callback and its menu.
package androidx.appcompat.app;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

public class ToolbarMenuBar {

    public final Decor decorToolbar;
    public final ToolbarWindowCallback windowCallback;

    public ToolbarMenuBar(Toolbar toolbar, ToolbarWindowCallback callback) {
        decorToolbar = new Decor(toolbar);
        windowCallback = callback;
    }

    public Menu getMenu() {
        return decorToolbar.toolbar.getMenu();
    }

    /** The decor toolbar, holding the toolbar. */
    public static class Decor {
        public final Toolbar toolbar;

        public Decor(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
