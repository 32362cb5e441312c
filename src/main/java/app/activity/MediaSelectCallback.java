package app.activity;

import app.binding.ActivitySendFileBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

import media.MediaPicker;
import model.SelectableResource;
import stark.common.basic.utils.RxUtil;

/**
 * Loads media of kind 1 from MediaPicker in the background, then adds each item to the picture
 * list and shows the total size and count.
 */
public final class MediaSelectCallback implements RxUtil.Callback {
    public final SendFileActivity activity;

    public MediaSelectCallback(SendFileActivity sendFileActivity) {
        this.activity = sendFileActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaPicker.loadMedia(this.activity.mContext, 1));
    }

    @Override
    public final void accept(Object obj) {
        final SendFileActivity sendFileActivity = this.activity;
        List list = (List) obj;
        // A null or empty result deselects the picture icon and shows zero.
        if (list != null && 0 != list.size()) {
            // Sizes are summed in a long so that a large total does not overflow an int.
            long totalSize = 0;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SelectMediaEntity selectMediaEntity = (SelectMediaEntity) it.next();
                totalSize += selectMediaEntity.getSize();
                // Entries are appended to whatever the list already holds, so the count shown
                // below is the list's full size.
                SendFileActivity.getPictureList(sendFileActivity).add(new SelectableResource(selectMediaEntity.getUri(), selectMediaEntity.getMediaName(), "", selectMediaEntity.getPath(), 1, selectMediaEntity.getSize()));
            }
            ((ActivitySendFileBinding) sendFileActivity.mDataBinding).tvPictureSize.setText(ConvertUtils.byte2FitMemorySize(totalSize, 3));
            ((ActivitySendFileBinding) sendFileActivity.mDataBinding).tvPictureNum.setText(sendFileActivity.getString(2131886721) + SendFileActivity.getPictureList(sendFileActivity).size() + ")");
            return;
        }
        ((ActivitySendFileBinding) sendFileActivity.mDataBinding).ivPicture.setSelected(false);
        ((ActivitySendFileBinding) sendFileActivity.mDataBinding).tvPictureNum.setText(2131886723);
        ((ActivitySendFileBinding) sendFileActivity.mDataBinding).tvPictureSize.setText("0");
    }
}
