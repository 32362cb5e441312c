/*
 * Loads all media in the background and, on delivery, appends it to QueryFileActivity's media list
 * and shows the entries that match the current search text. An empty load shows the no-data text.
 * An empty search text, or a filter that matches nothing, hides the list; otherwise the adapter
 * gets the filtered entries.
 */
package app.activity;

import flc.ast.R;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class QueryFileFilterCallback implements RxUtil.Callback {
    public final QueryFileActivity queryFileActivity;

    public QueryFileFilterCallback(QueryFileActivity queryFileActivity) {
        this.queryFileActivity = queryFileActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        List list = (List) result;
        queryFileActivity.hideDialog();
        if (list == null || list.size() == 0) {
            queryFileActivity.mDataBinding.recycleView.setVisibility(View.GONE);
            queryFileActivity.mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
            queryFileActivity.mDataBinding.tvEmpty.setText(R.string.no_data);
        } else {
            queryFileActivity.mDataBinding.recycleView.setVisibility(View.VISIBLE);
            queryFileActivity.mDataBinding.tvEmpty.setVisibility(View.GONE);
        }
        // The load is appended rather than swapped in, so repeated loads add to what the media
        // list already holds.
        QueryFileActivity.getMediaList(queryFileActivity).addAll(list);
        // filterNameOf is called up to three times with the same text, and each call works on the
        // media list as just extended.
        if (TextUtils.isEmpty(QueryFileActivity.getCurrentContent(queryFileActivity))) {
            queryFileActivity.mDataBinding.recycleView.setVisibility(View.GONE);
            queryFileActivity.mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else if (QueryFileActivity.filterNameOf(queryFileActivity, QueryFileActivity.getCurrentContent(queryFileActivity)) == null || QueryFileActivity.filterNameOf(queryFileActivity, QueryFileActivity.getCurrentContent(queryFileActivity)).size() == 0) {
            queryFileActivity.mDataBinding.recycleView.setVisibility(View.GONE);
            queryFileActivity.mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            QueryFileActivity.getMediaAdapter(queryFileActivity).setList(QueryFileActivity.filterNameOf(queryFileActivity, QueryFileActivity.getCurrentContent(queryFileActivity)));
        }
        QueryFileActivity.getMediaAdapter(queryFileActivity).notifyDataSetChanged();
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Emits the whole media set once; accept receives it as a List.
        observableEmitter.onNext(MediaLoader.loadAll());
    }
}
