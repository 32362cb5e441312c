// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the base of the popups. On the first
// show it inflates getImplLayoutId() with its binding (DataBindingUtil), runs onCreate(), and shows itself
// in a Dialog; subclasses place the window.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

public abstract class BasePopupView extends FrameLayout {

    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    /** The view an attached popup shows under. */
    public View atView;
    private View implView;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content is inflated. */
    protected void onCreate() {
    }

    /** The inflated content; its binding is on its tag. */
    public View getPopupImplView() {
        return implView;
    }

    /** Sets the window's size, gravity and place. */
    protected abstract void placeWindow(Window window);

    public BasePopupView show() {
        if (dialog == null) {
            if (implView == null) {
                if (getImplLayoutId() != 0) {
                    DataBindingUtil.inflate(LayoutInflater.from(getContext()), getImplLayoutId(), this, true);
                    implView = getChildAt(getChildCount() - 1);
                }
                onCreate();
            }
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            dialog.setOnDismissListener(d -> {
                // The dialog is dropped; the next show makes a new one around the same content.
                ((ViewGroup) getParent()).removeView(this);
                dialog = null;
            });
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!hasShadowBg) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            placeWindow(window);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
