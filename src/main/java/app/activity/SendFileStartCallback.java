/*
 * Loads the app list in the background, then opens AppActivity with it. doBackground fills the
 * list through SendFileActivity.loadAppData and emits true. accept hands a non-empty list to
 * AppActivity through its static field and starts it for a result, or shows a no-apps toast.
 */
package app.activity;

import flc.ast.R;
import android.content.Intent;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class SendFileStartCallback implements RxUtil.Callback {

    public final SendFileActivity activity;

    public SendFileStartCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        SendFileActivity.loadAppData(activity);
        emitter.onNext(true);
    }

    @Override
    public final void accept(Object result) {
        // doBackground emits only true, so the list check below decides the outcome.
        if ((Boolean) result) {
            if (!CollectionUtils.isEmpty(SendFileActivity.getAppList(activity))) {
                AppActivity.sSendResourcesList = SendFileActivity.getAppList(activity);
                activity.startActivityForResult(new Intent(activity.mContext, AppActivity.class), 1110);
            } else {
                ToastUtils.showShort(R.string.no_apps_found);
            }
        }
    }
}
