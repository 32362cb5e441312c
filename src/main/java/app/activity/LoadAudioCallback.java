/*
 * Loads the device's audio with MediaLoader in doBackground and, in accept, either shows an empty
 * state or fills the activity's audio list and its summary labels. RxUtil drives the two halves:
 * doBackground emits the loaded list once and accept receives it. accept appends to the list
 * returned by SendFileActivity.getAudioList, so anything already in that list stays and is counted
 * too.
 */
package app.activity;

import flc.ast.R;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

import model.SelectableResource;

public final class LoadAudioCallback implements RxUtil.Callback {
    public final SendFileActivity activity;

    public LoadAudioCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaLoader.loadAudio());
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        List<AudioBean> audioList = (List<AudioBean>) result;
        // A null or empty result deselects the audio toggle, shows the no-audio title and a size
        // of "0", and returns before the list is touched.
        if (CollectionUtils.isEmpty(audioList)) {
            activity.mDataBinding.ivAudioSelect.setSelected(false);
            activity.mDataBinding.tvAudioTitle.setText(R.string.no_audio_found);
            activity.mDataBinding.tvAudioSize.setText("0");
            return;
        }
        long totalSize = 0;
        for (AudioBean audioBean : audioList) {
            totalSize += audioBean.getSize();
            // Each duration is formatted as minutes and seconds, so 125000 ms becomes "02:05"; the
            // size is summed in the same pass.
            SendFileActivity.getAudioList(activity).add(new SelectableResource(audioBean.getUri(), audioBean.getName(),
                    TimeUtils.millis2String(audioBean.getDuration(), "mm:ss"), audioBean.getPath(), 4, audioBean.getSize()));
        }
        activity.mDataBinding.tvAudioSize.setText(ConvertUtils.byte2FitMemorySize(totalSize, 3));
        // The title is the prefix string, then the list's full size rather than this load's count,
        // then a closing parenthesis.
        activity.mDataBinding.tvAudioTitle.setText(activity.getString(R.string.audio_count_prefix) + SendFileActivity.getAudioList(activity).size() + ")");
    }
}
