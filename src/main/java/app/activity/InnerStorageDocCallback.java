/*
 * Loads documents of the given types and fills the document summary. doBackground emits whatever
 * MediaLoader.loadDoc returns, with no catch around it. accept closes the dialog, totals the
 * sizes, and shows at most two documents through the activity's new-file adapter, or hides the
 * container when none are found.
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

public final class InnerStorageDocCallback implements RxUtil.Callback {
    public final InnerStorageAnalyseActivity activity;
    /**
     * Raw list of types handed unchanged to MediaLoader.loadDoc.
     */
    public final ArrayList docTypes;

    public InnerStorageDocCallback(InnerStorageAnalyseActivity activity, ArrayList docTypes) {
        this.activity = activity;
        this.docTypes = docTypes;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(MediaLoader.loadDoc(docTypes));
    }

    @Override
    public void accept(Object result) {
        List<MediaInfo> docs = (List<MediaInfo>) result;
        // Dismissed first, so the dialog also closes for an empty result.
        activity.dismissDialog();
        if (!CollectionUtils.isEmpty(docs)) {
            long totalSize = 0;
            for (MediaInfo mediaInfo : docs) {
                // The sizes are summed into a long, so large totals stay exact.
                totalSize += mediaInfo.getSize();
            }
            activity.mDataBinding.tvDocSize.setText(ConvertUtils.byte2FitMemorySize(totalSize, 3));
            activity.mDataBinding.docContainer.setVisibility(View.VISIBLE);
            // Two or more documents: two are picked at random. A single one is shown as is.
            if (docs.size() >= 2) {
                List<MediaInfo> randomList = RandomUtil.randomGetItems(docs, 2, new MediaInfo[0]);
                InnerStorageAnalyseActivity.getNewFileAdapter(activity).setList(randomList);
            } else {
                InnerStorageAnalyseActivity.getNewFileAdapter(activity).setList(docs);
            }
        } else {
            activity.mDataBinding.docContainer.setVisibility(View.GONE);
        }
    }
}
