/*
 * Loads the mail list in doBackground, then emits true. If that list is missing or empty, accept
 * asks the user to retry after granting permissions. Otherwise it hands the list to
 * ContactActivity through a static field and opens ContactActivity for a result.
 */
package app.activity;

import android.content.Intent;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import com.blankj.utilcode.util.ToastUtils;

public final class SendFileContactCallback implements RxUtil.Callback {
    public final SendFileActivity activity;

    public SendFileContactCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        if ((Boolean) result) {
            if (SendFileActivity.getMailList(activity) == null || SendFileActivity.getMailList(activity).size() == 0) {
                ToastUtils.showShort(R.string.retry_after_permissions);
                return;
            }
            ContactActivity.sSendResourcesList = SendFileActivity.getMailList(activity);
            // Request code 1101 must match the one SendFileActivity checks when the result comes
            // back.
            activity.startActivityForResult(new Intent(activity.mContext, ContactActivity.class), 1101);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        SendFileActivity.loadMailListData(this.activity);
        emitter.onNext(true);
    }
}
