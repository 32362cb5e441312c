/*
 * Loads the device's media on a background thread and adds it to the picture list of a
 * SendFileActivity. RxUtil runs doBackground, which emits the result of MediaPicker.loadMedia, and
 * then hands that value to accept. accept wraps each entry as a SelectableResource and updates the
 * picture size and count labels.
 */
package app.activity;

import flc.ast.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

import media.MediaPicker;
import model.SelectableResource;
import stark.common.basic.utils.RxUtil;

public final class MediaSelectCallback implements RxUtil.Callback {
    public final SendFileActivity activity;

    public MediaSelectCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaPicker.loadMedia(this.activity.mContext, 1));
    }

    @Override
    public final void accept(Object result) {
        List<SelectMediaEntity> mediaList = (List<SelectMediaEntity>) result;
        // A null list and an empty list both take the fallback below: the picture icon is
        // deselected, the count label shows the no-media text and the size shows 0.
        if (mediaList != null && 0 != mediaList.size()) {
            long totalSize = 0;
            Iterator<SelectMediaEntity> it = mediaList.iterator();
            while (it.hasNext()) {
                SelectMediaEntity selectMediaEntity = it.next();
                totalSize += selectMediaEntity.getSize();
                // Appends to the activity's picture list without clearing it, so the count shown
                // below includes any entries already in it.
                SendFileActivity.getPictureList(activity).add(new SelectableResource(selectMediaEntity.getUri(), selectMediaEntity.getMediaName(), "", selectMediaEntity.getPath(), 1, selectMediaEntity.getSize()));
            }
            // Precision 3 gives three decimals, e.g. a total of 1536 bytes shows as 1.500KB.
            activity.mDataBinding.tvPictureSize.setText(ConvertUtils.byte2FitMemorySize(totalSize, 3));
            activity.mDataBinding.tvPictureNum.setText(activity.getString(R.string.pictures_count_prefix) + SendFileActivity.getPictureList(activity).size() + ")");
            return;
        }
        activity.mDataBinding.ivPicture.setSelected(false);
        activity.mDataBinding.tvPictureNum.setText(R.string.no_media_found);
        activity.mDataBinding.tvPictureSize.setText("0");
    }
}
