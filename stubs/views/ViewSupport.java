// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package views;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewSupport {

    public static void setBackground(View view, Drawable background) {
    }

    public static void postOnAnimation(View view, Runnable action) {
    }
}
