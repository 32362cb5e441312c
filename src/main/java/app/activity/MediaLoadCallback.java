/*
 * Loads the device's videos off the main thread and reports them to SendFileActivity. doBackground
 * emits the list returned by MediaPicker.loadMedia with 2. accept then either resets the video row
 * to its empty state or appends each entry to the activity's video list and shows the summed size
 * and count.
 */
package app.activity;

import model.SelectableResource;

import media.MediaPicker;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;


import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class MediaLoadCallback implements RxUtil.Callback<List<SelectMediaEntity>> {
    public final SendFileActivity activity;

    public MediaLoadCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<SelectMediaEntity> videoList) {
        // A null or empty result leaves the video list untouched and shows the no-selection state
        // with size "0".
        if (videoList == null || videoList.size() == 0) {
            this.activity.mDataBinding.ivVideoSelect.setSelected(false);
            this.activity.mDataBinding.tvVideoSelectName.setText(R.string.no_video_select);
            this.activity.mDataBinding.tvVideoSize.setText("0");
            return;
        }
        long totalSize = 0;
        for (SelectMediaEntity selectMediaEntity : videoList) {
            totalSize += selectMediaEntity.getSize();
            // Entries are appended without clearing, so a repeat load adds to earlier ones; a
            // 75000 ms duration shows as "01:15".
            SendFileActivity.getVideoList(this.activity).add(new SelectableResource(selectMediaEntity.getUri(), selectMediaEntity.getMediaName(), TimeUtils.millis2String(selectMediaEntity.getDuration(), "mm:ss"), selectMediaEntity.getPath(), 2, selectMediaEntity.getSize()));
        }
        this.activity.mDataBinding.tvVideoSize.setText(ConvertUtils.byte2FitMemorySize(totalSize, 3));
        // The count is the whole list size, including any entries already present before this
        // load.
        this.activity.mDataBinding.tvVideoSelectName.setText(this.activity.getString(R.string.select_video_name) + SendFileActivity.getVideoList(this.activity).size() + ")");
    }

    @Override
    public final void doBackground(ObservableEmitter<List<SelectMediaEntity>> observableEmitter) {
        observableEmitter.onNext(MediaPicker.loadMedia(this.activity.mContext, 2));
    }
}
