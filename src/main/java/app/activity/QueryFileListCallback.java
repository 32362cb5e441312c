package app.activity;

import app.binding.SearchBaseBinding;
import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * Loads all media in doBackground and shows the result in the query screen's list, or the empty
 * view when nothing is found.
 */
public final class QueryFileListCallback implements RxUtil.Callback {
    public final QueryFileActivity queryFileActivity;

    public QueryFileListCallback(QueryFileActivity queryFileActivity) {
        this.queryFileActivity = queryFileActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        QueryFileActivity activity = this.queryFileActivity;
        activity.hideDialog();
        // A null or empty result hides the list (8 is View.GONE) and shows no-data. The adapter
        // keeps whatever it held before.
        if (list == null || list.size() == 0) {
            ((SearchBaseBinding) activity.mDataBinding).recycleView.setVisibility(8);
            ((SearchBaseBinding) activity.mDataBinding).tvLeft.setVisibility(0);
            ((SearchBaseBinding) activity.mDataBinding).tvLeft.setText(R.string.no_data);
            return;
        }
        QueryFileActivity.getDocAdapter(activity).setList(list);
        ((SearchBaseBinding) activity.mDataBinding).recycleView.setVisibility(0);
        ((SearchBaseBinding) activity.mDataBinding).tvLeft.setVisibility(8);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Emits one result holding everything MediaLoader.loadAll returns, unfiltered.
        observableEmitter.onNext(MediaLoader.loadAll());
    }
}
