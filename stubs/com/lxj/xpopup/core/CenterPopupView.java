// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a popup in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    /** The width in pixels (-1 for the whole width); 0 fits the content. */
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected void placeWindow(Window window) {
        int width = getPopupWidth();
        window.setLayout(width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
