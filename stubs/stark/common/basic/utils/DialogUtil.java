// Stand-in for the maker's unpublished framework (stark.common): a confirm dialog with a title, a message
// and cancel/confirm buttons, built on the platform's AlertDialog; the caller shows it.
package stark.common.basic.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DialogUtil {

    public static AlertDialog asConfirm(Context context, String title, String content, OnConfirmListener confirmListener) {
        return asConfirm(context, title, content, null, null, confirmListener, null, false);
    }

    /** Cancel and confirm texts default to the platform's; isHideCancel leaves the confirm button alone. */
    public static AlertDialog asConfirm(Context context, String title, String content, String cancelText,
                                       String confirmText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(confirmText != null ? confirmText : context.getString(android.R.string.ok),
                        (dialog, which) -> {
                            if (confirmListener != null) confirmListener.onConfirm();
                        })
                .setOnCancelListener(dialog -> {
                    if (cancelListener != null) cancelListener.onCancel();
                });
        if (!isHideCancel) {
            builder.setNegativeButton(cancelText != null ? cancelText : context.getString(android.R.string.cancel),
                    (dialog, which) -> {
                        if (cancelListener != null) cancelListener.onCancel();
                    });
        }
        return builder.create();
    }
}
