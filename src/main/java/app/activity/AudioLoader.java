package app.activity;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

import app.binding.ActivityAudioManagerBinding;

import com.blankj.utilcode.util.CollectionUtils;

/**
 * Loads audio files in the background and switches between the list and the empty view.
 */
public final class AudioLoader implements RxUtil.Callback<List<AudioBean>> {

    private final AudioManagerActivity activity;

    public AudioLoader(final AudioManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(final ObservableEmitter<List<AudioBean>> emitter) {
        List<AudioBean> beans = MediaLoader.loadAudio();
        // The loaded list is passed on unfiltered, null included, and accept decides which view to
        // show.
        emitter.onNext(beans);
    }

    @Override
    public void accept(final List<AudioBean> audioBeans) {
        if (!CollectionUtils.isEmpty(audioBeans)) {
            // The list is set only in this branch, so in the empty case the adapter keeps its
            // previous items.
            AudioManagerActivity.getAudioAdapter(this.activity).setList(audioBeans);
            ((ActivityAudioManagerBinding) this.activity.mDataBinding).emptyView.setVisibility(View.GONE);
            ((ActivityAudioManagerBinding) this.activity.mDataBinding).listView.setVisibility(View.VISIBLE);
        } else {
            ((ActivityAudioManagerBinding) this.activity.mDataBinding).emptyView.setVisibility(View.VISIBLE);
            ((ActivityAudioManagerBinding) this.activity.mDataBinding).listView.setVisibility(View.GONE);
        }
    }
}
