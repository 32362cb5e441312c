package app.activity;

import app.binding.SearchBaseBinding;
import flc.ast.R;

import android.text.TextUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * Loads all media in the background, appends the result to the activity's file list, then shows
 * only the entries that match the current search text.
 */
public final class QueryFileFilterCallback implements RxUtil.Callback {
    public final QueryFileActivity queryFileActivity;

    public QueryFileFilterCallback(QueryFileActivity queryFileActivity) {
        this.queryFileActivity = queryFileActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        QueryFileActivity activity = this.queryFileActivity;
        activity.hideDialog();
        if (list == null || list.size() == 0) {
            ((SearchBaseBinding) activity.mDataBinding).recycleView.setVisibility(8);
            ((SearchBaseBinding) activity.mDataBinding).tvLeft.setVisibility(0);
            ((SearchBaseBinding) activity.mDataBinding).tvLeft.setText(R.string.no_data);
        } else {
            ((SearchBaseBinding) activity.mDataBinding).recycleView.setVisibility(0);
            ((SearchBaseBinding) activity.mDataBinding).tvLeft.setVisibility(8);
        }
        // The full result is appended to the existing list, not replacing it.
        QueryFileActivity.getFileBeanList(activity).addAll(list);
        // Empty search text hides the list even when files were found, overriding the visibility
        // set above.
        if (TextUtils.isEmpty(QueryFileActivity.getCurrentContent(activity))) {
            ((SearchBaseBinding) activity.mDataBinding).recycleView.setVisibility(8);
            ((SearchBaseBinding) activity.mDataBinding).tvLeft.setVisibility(0);
        } else if (QueryFileActivity.filterNameOf(activity, QueryFileActivity.getCurrentContent(activity)) == null || QueryFileActivity.filterNameOf(activity, QueryFileActivity.getCurrentContent(activity)).size() == 0) {
            ((SearchBaseBinding) activity.mDataBinding).recycleView.setVisibility(8);
            ((SearchBaseBinding) activity.mDataBinding).tvLeft.setVisibility(0);
        } else {
            // The adapter receives only the matching entries. When nothing matches, it keeps its
            // previous items and the list is just hidden.
            QueryFileActivity.getDocAdapter(activity).setList(QueryFileActivity.filterNameOf(activity, QueryFileActivity.getCurrentContent(activity)));
        }
        QueryFileActivity.getDocAdapter(activity).notifyDataSetChanged();
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Emits one unfiltered result; filtering happens in accept on the search text.
        observableEmitter.onNext(MediaLoader.loadAll());
    }
}
