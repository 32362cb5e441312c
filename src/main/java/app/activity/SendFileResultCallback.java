package app.activity;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * In the background, fills SendFileActivity's picture and video lists. On the main thread, hands
 * one list to SendResourceActivity, or reports that the list is empty.
 */
public final class SendFileResultCallback implements RxUtil.Callback {
    public final SendFileActivity activity;
    public final boolean imageMode;

    public SendFileResultCallback(SendFileActivity sendFileActivity, boolean imageMode) {
        this.activity = sendFileActivity;
        this.imageMode = imageMode;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        SendFileActivity.requestImgAndVideo(this.activity);
        // Always emits TRUE, so accept never takes its false path.
        observableEmitter.onNext(Boolean.TRUE);
    }

    @Override
    public final void accept(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        final SendFileActivity sendFileActivity = this.activity;
        if (booleanValue) {
            // imageMode true sends the video list (type 2, request 1011). False sends the picture
            // list (type 1, request 1010).
            if (this.imageMode) {
                if (SendFileActivity.getVideoList(sendFileActivity) != null && 0 != SendFileActivity.getVideoList(sendFileActivity).size()) {
                    SendResourceActivity.sendResourcesType = 2;
                    // The list is passed through a static field, not through the Intent.
                    SendResourceActivity.sSendResourcesList = SendFileActivity.getVideoList(sendFileActivity);
                    sendFileActivity.startActivityForResult(new Intent(sendFileActivity.mContext, SendResourceActivity.class), 1011);
                    return;
                }
                ToastUtils.showShort(2131886723);
                return;
            }
            if (SendFileActivity.getPictureList(sendFileActivity) != null && 0 != SendFileActivity.getPictureList(sendFileActivity).size()) {
                SendResourceActivity.sendResourcesType = 1;
                SendResourceActivity.sSendResourcesList = SendFileActivity.getPictureList(sendFileActivity);
                sendFileActivity.startActivityForResult(new Intent(sendFileActivity.mContext, SendResourceActivity.class), 1010);
                return;
            }
            ToastUtils.showShort(2131886723);
        }
    }
}
