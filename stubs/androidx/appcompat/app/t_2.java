// Stand-in for appcompat's ToolbarActionBar under its generated name (merged code only): its decor toolbar,
// its window callback and its menu.
package androidx.appcompat.app;

import android.content.Context;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

public class t_2 {

    public final Decor a;
    public final l_2 b;

    public t_2(Bar toolbar, l_2 callback) {
        a = new Decor(toolbar);
        b = callback;
    }

    public Menu t() {
        return a.a.getMenu();
    }

    /** The decor toolbar, holding the toolbar. */
    public static class Decor {
        public final Bar a;

        public Decor(Bar toolbar) {
            a = toolbar;
        }
    }

    /** The toolbar; o() says whether its overflow menu shows. */
    public static class Bar extends Toolbar {
        public Bar(Context context) {
            super(context);
        }

        public boolean o() {
            return isOverflowMenuShowing();
        }
    }
}
