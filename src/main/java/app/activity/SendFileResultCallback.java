/*
 * Prepares data for sending on a background thread, then opens SendResourceActivity with either
 * the video list or the picture list. doBackground calls SendFileActivity.requestImgAndVideo for
 * the activity and then emits true. accept receives that value and picks the list by videoMode.
 */
package app.activity;

import flc.ast.R;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class SendFileResultCallback implements RxUtil.Callback {
    public final SendFileActivity activity;
    public final boolean videoMode;

    public SendFileResultCallback(SendFileActivity sendFileActivity, boolean videoMode) {
        this.activity = sendFileActivity;
        this.videoMode = videoMode;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        SendFileActivity.requestImgAndVideo(this.activity);
        observableEmitter.onNext(Boolean.TRUE);
    }

    @Override
    public final void accept(Object result) {
        if ((Boolean) result) {
            // videoMode true sends the video list (type 2, request 1011). False sends the picture
            // list (type 1, request 1010).
            if (this.videoMode) {
                // The list reaches SendResourceActivity through its static fields, so they are set
                // before the activity starts; a null or empty list shows a toast instead.
                if (SendFileActivity.getVideoList(activity) != null && 0 != SendFileActivity.getVideoList(activity).size()) {
                    SendResourceActivity.sendResourcesType = 2;
                    SendResourceActivity.sSendResourcesList = SendFileActivity.getVideoList(activity);
                    activity.startActivityForResult(new Intent(activity.mContext, SendResourceActivity.class), 1011);
                    return;
                }
                ToastUtils.showShort(R.string.no_media_found);
                return;
            }
            // Same check for pictures: a null or empty picture list ends with the no-media toast.
            if (SendFileActivity.getPictureList(activity) != null && 0 != SendFileActivity.getPictureList(activity).size()) {
                SendResourceActivity.sendResourcesType = 1;
                SendResourceActivity.sSendResourcesList = SendFileActivity.getPictureList(activity);
                activity.startActivityForResult(new Intent(activity.mContext, SendResourceActivity.class), 1010);
                return;
            }
            ToastUtils.showShort(R.string.no_media_found);
        }
    }
}
