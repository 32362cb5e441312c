/*
 * Loads documents of the given types through MediaLoader.loadDoc for DocManagerActivity. The
 * documents go into its doc adapter, or the empty view shows when none come back.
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

public final class DocLoader implements RxUtil.Callback<List<MediaInfo>> {

    private final DocManagerActivity activity;
    /**
     * Passed unchanged to MediaLoader.loadDoc; this class never reads or changes it.
     */
    private final ArrayList types;

    public DocLoader(final DocManagerActivity activity, final ArrayList types) {
        this.activity = activity;
        this.types = types;
    }

    @Override
    public void doBackground(final ObservableEmitter<List<MediaInfo>> emitter) {
        emitter.onNext(MediaLoader.loadDoc(this.types));
    }

    @Override
    public void accept(final List<MediaInfo> mediaInfos) {
        // The dialog is dismissed before either branch, so it closes whether or not documents were
        // found.
        this.activity.dismissDialog();
        if (!CollectionUtils.isEmpty(mediaInfos)) {
            this.activity.mDataBinding.emptyView.setVisibility(View.GONE);
            this.activity.mDataBinding.listView.setVisibility(View.VISIBLE);
            DocManagerActivity.getDocAdapter(this.activity).setList(mediaInfos);
        } else {
            this.activity.mDataBinding.listView.setVisibility(View.GONE);
            this.activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
