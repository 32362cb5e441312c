// Stand-in for the maker's unpublished framework (stark.common): a dialog with a title, a message and a
// left (cancel) and right (confirm) button, each with its own click listener; built with its Builder.
package stark.common.basic.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class GeneralEvtDialog extends AlertDialog {

    private Integer mRightBtnTextColor;

    private GeneralEvtDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        Button right = getButton(BUTTON_POSITIVE);
        if (right != null && mRightBtnTextColor != null) right.setTextColor(mRightBtnTextColor);
    }

    public static class Builder {

        private final Context mContext;
        private String mTitle;
        private String mContent;
        private String mLeftBtnText;
        private String mRightBtnText;
        private View.OnClickListener mLeftBtnListener;
        private View.OnClickListener mRightBtnListener;
        private Integer mRightBtnTextColor;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        public Builder content(String content) {
            mContent = content;
            return this;
        }

        public Builder leftBtnText(String text) {
            mLeftBtnText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            mLeftBtnListener = listener;
            return this;
        }

        public Builder rightBtnText(String text) {
            mRightBtnText = text;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            mRightBtnListener = listener;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            mRightBtnTextColor = color;
            return this;
        }

        /** Button texts default to the platform's cancel and OK; a click runs the listener, then closes. */
        public GeneralEvtDialog build() {
            GeneralEvtDialog dialog = new GeneralEvtDialog(mContext);
            dialog.setTitle(mTitle);
            dialog.setMessage(mContent);
            dialog.mRightBtnTextColor = mRightBtnTextColor;
            dialog.setButton(BUTTON_NEGATIVE, mLeftBtnText != null ? mLeftBtnText
                    : mContext.getString(android.R.string.cancel), click(dialog, mLeftBtnListener));
            dialog.setButton(BUTTON_POSITIVE, mRightBtnText != null ? mRightBtnText
                    : mContext.getString(android.R.string.ok), click(dialog, mRightBtnListener));
            return dialog;
        }

        private static DialogInterface.OnClickListener click(GeneralEvtDialog dialog, View.OnClickListener listener) {
            return (d, which) -> {
                if (listener != null) listener.onClick(dialog.getButton(which));
            };
        }
    }
}
