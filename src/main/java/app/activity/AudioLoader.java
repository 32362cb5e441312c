/*
 * Loads every audio item through MediaLoader and hands the result to AudioManagerActivity's
 * adapter, or shows the empty view when none come back.
 */
package app.activity;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.CollectionUtils;

public final class AudioLoader implements RxUtil.Callback<List<AudioBean>> {

    private final AudioManagerActivity activity;

    public AudioLoader(final AudioManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(final ObservableEmitter<List<AudioBean>> emitter) {
        emitter.onNext(MediaLoader.loadAudio());
    }

    @Override
    public void accept(final List<AudioBean> audioBeans) {
        // A null or empty result leaves the adapter untouched and swaps the list for the empty
        // view; the two views are always set opposite to each other.
        if (!CollectionUtils.isEmpty(audioBeans)) {
            AudioManagerActivity.getAudioAdapter(this.activity).setList(audioBeans);
            this.activity.mDataBinding.emptyView.setVisibility(View.GONE);
            this.activity.mDataBinding.listView.setVisibility(View.VISIBLE);
        } else {
            this.activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.listView.setVisibility(View.GONE);
        }
    }
}
