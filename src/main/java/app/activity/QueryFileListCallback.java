/*
 * Loads all media in the background and shows the full, unfiltered result in QueryFileActivity's
 * list, or the no-data text when nothing is found.
 */
package app.activity;

import flc.ast.R;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class QueryFileListCallback implements RxUtil.Callback {
    public final QueryFileActivity queryFileActivity;

    public QueryFileListCallback(QueryFileActivity queryFileActivity) {
        this.queryFileActivity = queryFileActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        List list = (List) result;
        queryFileActivity.hideDialog();
        // A null or empty result hides the list and shows no-data. The adapter
        // keeps whatever it held before.
        if (list == null || list.size() == 0) {
            queryFileActivity.mDataBinding.recycleView.setVisibility(View.GONE);
            queryFileActivity.mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
            queryFileActivity.mDataBinding.tvEmpty.setText(R.string.no_data);
            return;
        }
        // Unlike the filter callback, this result is not added to the activity's media list; only
        // the adapter gets it.
        QueryFileActivity.getMediaAdapter(queryFileActivity).setList(list);
        queryFileActivity.mDataBinding.recycleView.setVisibility(View.VISIBLE);
        queryFileActivity.mDataBinding.tvEmpty.setVisibility(View.GONE);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Emits the media set once; accept casts it back to a List.
        observableEmitter.onNext(MediaLoader.loadAll());
    }
}
