/*
 * Finds similar images for InnerStorageAnalyseActivity. doBackground loads media through
 * MediaPicker and passes them to the activity's similarity search. accept adds the matches to the
 * activity's duplicate list and similar-size total, and shows up to two of them. It then asks the
 * activity for the duplicate video data.
 */
package app.activity;

import com.valtaza.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.RxUtil;

import media.MediaPicker;

import com.blankj.utilcode.util.CollectionUtils;

public final class InnerStorageSelectCallback implements RxUtil.Callback<List<SelectMediaEntity>> {

    private final InnerStorageAnalyseActivity activity;

    public InnerStorageSelectCallback(final InnerStorageAnalyseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(final ObservableEmitter<List<SelectMediaEntity>> emitter) {
        List<SelectMediaEntity> images = MediaPicker.loadMedia(this.activity.mContext, 1);
        emitter.onNext(InnerStorageAnalyseActivity.callFindSimilarImages(this.activity, images));
    }

    @Override
    public void accept(final List<SelectMediaEntity> selectMediaEntities) {
        // The matches are added before the empty check, so the duplicate list grows by however
        // many came back, even zero.
        InnerStorageAnalyseActivity.getDuplicateList(this.activity).addAll(selectMediaEntities);
        if (!CollectionUtils.isEmpty(selectMediaEntities)) {
            for (SelectMediaEntity entity : selectMediaEntities) {
                // Each size is added onto the activity's current total, which is not reset here,
                // so matches of 2 MB and 3 MB raise it by 5 MB.
                InnerStorageAnalyseActivity.setSimilarTotalSize(
                        this.activity,
                        InnerStorageAnalyseActivity.getSimilarTotalSize(this.activity) + entity.getSize()
                );
            }
            if (selectMediaEntities.size() >= 2) {
                List<SelectMediaEntity> randomList = RandomUtil.randomGetItems(selectMediaEntities, 2);
                InnerStorageAnalyseActivity.getDuplicateAdapter(this.activity).setList(randomList);
            } else {
                InnerStorageAnalyseActivity.getDuplicateAdapter(this.activity).setList(selectMediaEntities);
            }
        }
        // Video data is requested after the image results are stored, whether or not any image
        // matched.
        InnerStorageAnalyseActivity.callGetDuplicateVideoData(this.activity);
        // A long: an int picked Activity.dismissDialog(int id), which throws for an unknown id.
        this.activity.dismissDialog(500L);
    }
}
