/*
 * Feeds the big-file section of InnerStorageAnalyseActivity. doBackground keeps the media from
 * MediaLoader.loadAll that are at least 10 MB. accept shows their combined size and at most two of
 * them in the big-file adapter, or hides the section when there are none.
 */
package app.activity;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;

public final class InnerStorageMediaLoader implements RxUtil.Callback<List<MediaInfo>> {

    private final InnerStorageAnalyseActivity activity;

    public InnerStorageMediaLoader(final InnerStorageAnalyseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(final ObservableEmitter<List<MediaInfo>> emitter) {
        List<MediaInfo> mediaInfoList = MediaLoader.loadAll();
        List<MediaInfo> bigFiles = new ArrayList<>();
        // Null or empty media skip the filter, so an empty list is emitted.
        if (!CollectionUtils.isEmpty(mediaInfoList)) {
            for (MediaInfo mediaInfo : mediaInfoList) {
                // Files of at least 10 MB count as big files.
                if (mediaInfo.getSize() >= (10 * 1024L * 1024L)) {
                    bigFiles.add(mediaInfo);
                }
            }
        }
        emitter.onNext(bigFiles);
    }

    @Override
    public void accept(final List<MediaInfo> mediaInfos) {
        this.activity.hideDialog();
        if (!CollectionUtils.isEmpty(mediaInfos)) {
            long totalSize = 0;
            for (MediaInfo mediaInfo : mediaInfos) {
                // The total covers every big file, not only the ones shown. Files of 12, 15 and 20
                // MB give 47 MB even though only two rows appear.
                totalSize += mediaInfo.getSize();
            }
            if (mediaInfos.size() >= 2) {
                // With two or more files, RandomUtil.randomGetItems picks the pair shown; a single
                // file is shown as it is.
                List<MediaInfo> randomList = RandomUtil.randomGetItems(mediaInfos, 2);
                InnerStorageAnalyseActivity.getBigFileAdapter(this.activity).setList(randomList);
            } else {
                InnerStorageAnalyseActivity.getBigFileAdapter(this.activity).setList(mediaInfos);
            }
            this.activity.mDataBinding.mediaSizeText.setText(ConvertUtils.byte2FitMemorySize(totalSize, 3));
            this.activity.mDataBinding.mediaLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.mDataBinding.mediaLayout.setVisibility(View.GONE);
        }
    }
}
