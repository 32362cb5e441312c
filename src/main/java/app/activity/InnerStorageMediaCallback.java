/*
 * Finds similar videos and adds them to the activity's similar-file figures. doBackground loads
 * media with MediaPicker.loadMedia(mContext, 2) and emits what the activity's similarity helper
 * returns for it. accept adds each match's size to a running total and appends the matches to a
 * duplicate list, both kept on the activity. It then updates the size text and the container
 * visibility and closes the dialog.
 */
package app.activity;

import android.view.View;

import com.valtaza.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaPicker;
import stark.common.basic.utils.RxUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;

public final class InnerStorageMediaCallback implements RxUtil.Callback {
    public final InnerStorageAnalyseActivity activity;

    public InnerStorageMediaCallback(InnerStorageAnalyseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(InnerStorageAnalyseActivity.callFindSimilarVideos(activity, MediaPicker.loadMedia(activity.mContext, 2)));
    }

    @Override
    public void accept(Object result) {
        List<SelectMediaEntity> similarVideos = (List<SelectMediaEntity>) result;
        if (!CollectionUtils.isEmpty(similarVideos)) {
            for (SelectMediaEntity entity : similarVideos) {
                // The total and the list are only ever added to here, so whatever they held before
                // this call stays in both.
                InnerStorageAnalyseActivity.setSimilarTotalSize(activity, InnerStorageAnalyseActivity.getSimilarTotalSize(activity) + entity.getSize());
            }
            InnerStorageAnalyseActivity.getDuplicateList(activity).addAll(similarVideos);
        }
        // The total covers the similar pictures too, so it is shown even when no videos matched.
        activity.mDataBinding.tvSimilarSize.setText(ConvertUtils.byte2FitMemorySize(InnerStorageAnalyseActivity.getSimilarTotalSize(activity), 3));
        // Visibility follows the whole duplicate list, not just this batch, so earlier entries
        // keep the container shown even when no video matched.
        if (!CollectionUtils.isEmpty(InnerStorageAnalyseActivity.getDuplicateList(activity))) {
            activity.mDataBinding.similarContainer.setVisibility(View.VISIBLE);
        } else {
            activity.mDataBinding.similarContainer.setVisibility(View.GONE);
        }
        // Dismissed last, after every view has been set.
        activity.dismissDialog(500L);
    }
}
