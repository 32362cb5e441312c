/*
 * Loads documents of the given types for the new-file screen and switches between the list and the
 * empty view. doBackground emits the MediaLoader.loadDoc result. accept closes the dialog, then
 * either fills the adapter or shows the empty view.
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

public final class NewFileLoadCallback implements RxUtil.Callback {
    public final NewFileActivity activity;
    /**
     * Raw list passed unchanged to MediaLoader.loadDoc.
     */
    public final ArrayList docTypes;

    public NewFileLoadCallback(NewFileActivity activity, ArrayList docTypes) {
        this.activity = activity;
        this.docTypes = docTypes;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(MediaLoader.loadDoc(docTypes));
    }

    @Override
    public void accept(Object result) {
        List<MediaInfo> list = (List<MediaInfo>) result;
        activity.dismissDialog();
        if (!CollectionUtils.isEmpty(list)) {
            activity.mDataBinding.emptyView.setVisibility(View.GONE);
            activity.mDataBinding.rvFileList.setVisibility(View.VISIBLE);
            NewFileActivity.getDocAdapter(activity).setList(list);
        } else {
            // On a null or empty result the adapter keeps its previous rows; only the list view is
            // hidden.
            activity.mDataBinding.rvFileList.setVisibility(View.GONE);
            activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
