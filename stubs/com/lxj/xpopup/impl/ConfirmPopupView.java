// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a title, a message and the cancel and
// confirm buttons; each button closes the popup and calls its listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    public CharSequence title;
    public CharSequence content;
    public CharSequence cancelText;
    public CharSequence confirmText;
    public OnConfirmListener confirmListener;
    public OnCancelListener cancelListener;
    public boolean isHideCancel;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvCancel;
    public TextView tvConfirm;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    /** Four fifths of the screen's width. */
    @Override
    protected int getPopupWidth() {
        return getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }

    /**
     * The views are built in code here, so getImplLayoutId stays 0 and nothing is inflated;
     * XPopup's confirm popup inflates a layout of its own instead.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad / 2);
        tvTitle = addText(box, title, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvContent = addText(box, content, 15);
        tvContent.setPadding(0, pad / 2, 0, pad);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        box.addView(buttons);
        // Empty button text falls back to the platform's cancel and OK strings, where XPopup uses
        // strings of its own.
        tvCancel = addText(buttons, TextUtils.isEmpty(cancelText) ? getContext().getText(android.R.string.cancel) : cancelText, 15);
        tvConfirm = addText(buttons, TextUtils.isEmpty(confirmText) ? getContext().getText(android.R.string.ok) : confirmText, 15);
        tvCancel.setPadding(pad, pad / 2, pad, pad / 2);
        tvConfirm.setPadding(pad, pad / 2, 0, pad / 2);
        tvCancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onCancel();
        });
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        });
        addView(box);
    }

    private TextView addText(LinearLayout parent, CharSequence text, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.BLACK);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        parent.addView(view);
        return view;
    }
}
