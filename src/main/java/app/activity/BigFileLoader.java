/*
 * Finds large media files for BigFileActivity. doBackground filters everything MediaLoader.loadAll
 * returns down to the big ones and emits them. accept hides the dialog, then shows the files in
 * the file adapter in edit mode, or shows the empty text instead.
 */
package app.activity;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.CollectionUtils;

public final class BigFileLoader implements RxUtil.Callback<List<MediaInfo>> {

    private final BigFileActivity activity;

    public BigFileLoader(final BigFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(final ObservableEmitter<List<MediaInfo>> emitter) {
        List<MediaInfo> mediaInfoList = MediaLoader.loadAll();
        List<MediaInfo> retList = new ArrayList<>();
        // A null or empty media list skips the filter, and the empty retList is still emitted.
        if (!CollectionUtils.isEmpty(mediaInfoList)) {
            for (MediaInfo mediaInfo : mediaInfoList) {
                // Files of at least 10 MB count as big files.
                if (mediaInfo.getSize() >= (10 * 1024L * 1024L)) {
                    retList.add(mediaInfo);
                }
            }
        }
        emitter.onNext(retList);
    }

    @Override
    public void accept(final List<MediaInfo> mediaInfos) {
        this.activity.hideDialog();
        if (!CollectionUtils.isEmpty(mediaInfos)) {
            this.activity.mDataBinding.rvItem.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.tvEmpty.setVisibility(View.GONE);
            // Edit mode is switched on before setList so the new rows bind with their check marks.
            BigFileActivity.getFileAdapter(this.activity).editMode = true;
            BigFileActivity.getFileAdapter(this.activity).setList(mediaInfos);
        } else {
            this.activity.mDataBinding.rvItem.setVisibility(View.GONE);
            this.activity.mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
