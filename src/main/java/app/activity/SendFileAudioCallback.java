/*
 * Loads audio for SendFileActivity in doBackground and, in accept, opens AudioActivity to pick
 * from the loaded list. The list is passed through the static field
 * AudioActivity.sSendResourcesList rather than through the intent.
 */
package app.activity;

import flc.ast.R;
import android.content.Intent;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class SendFileAudioCallback implements RxUtil.Callback {
    public final SendFileActivity activity;

    public SendFileAudioCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        SendFileActivity.loadAudioData(this.activity);
        // Emits true once loadAudioData returns; accept checks this flag before reading the list.
        observableEmitter.onNext(true);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        if ((Boolean) result) {
            // An empty list shows a toast and leaves the screen unchanged.
            if (CollectionUtils.isEmpty(SendFileActivity.getAudioList(activity))) {
                ToastUtils.showShort(R.string.no_audio_found);
                return;
            }
            AudioActivity.sSendResourcesList = SendFileActivity.getAudioList(activity);
            // 1100 is the request code the activity's result handler must match.
            activity.startActivityForResult(new Intent(activity.mContext, AudioActivity.class), 1100);
        }
    }
}
