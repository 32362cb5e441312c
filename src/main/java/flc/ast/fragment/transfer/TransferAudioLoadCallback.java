/*
 * Loads the device's audio through MediaLoader, wraps each track as a SelectableResource, and
 * marks the tracks already held in the TransferQueue singleton as selected before emitting the
 * list. accept takes a list of the same type: a non-empty one goes into AudioFragment's full list
 * and its adapter, and an empty one shows the no-data text instead. The fragment's dialog is
 * dismissed in both cases, as the last step. The queue is only read here, never changed.
 */
package flc.ast.fragment.transfer;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.R;
import flc.ast.manager.TransferQueue;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.SelectableResource;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public final class TransferAudioLoadCallback implements RxUtil.Callback<List<SelectableResource>> {
    public final AudioFragment audioFragment;

    public TransferAudioLoadCallback(AudioFragment audioFragment) {
        this.audioFragment = audioFragment;
    }

    @Override
    public void doBackground(ObservableEmitter<List<SelectableResource>> emitter) {
        List<AudioBean> audioBeans = MediaLoader.loadAudio();
        List<SelectableResource> audioResources = new ArrayList<>();
        if (!CollectionUtils.isEmpty(audioBeans)) {
            for (AudioBean audioBean : audioBeans) {
                // Each track becomes a resource with type code 4, the same code matched against
                // queue items below. Its duration in milliseconds is formatted as mm:ss, which is
                // minutes within the hour, so in a whole-hour time zone a 3725000 ms track
                // (1:02:05) shows 02:05.
                audioResources.add(new SelectableResource(
                    audioBean.getUri(),
                    audioBean.getName(),
                    TimeUtils.millis2String(audioBean.getDuration(), "mm:ss"),
                    audioBean.getPath(),
                    4,
                    audioBean.getSize()
                ));
            }

            // 获取已加入传送队列的音频 uri
            Set<String> addedUris = new HashSet<>();
            // Uris of queued items with type 4 go into a set so each loaded track is looked up in
            // constant time; a null or empty queue leaves the set empty and nothing gets marked.
            List<SelectableResource> taskList = TransferQueue.getInstance().items;
            if (!CollectionUtils.isEmpty(taskList)) {
                for (SelectableResource task : taskList) {
                    if (task.type == 4) {
                        addedUris.add(task.uri);
                    }
                }
            }

            // 标记已加入传送队列的资源
            for (SelectableResource resource : audioResources) {
                // Matching is by uri only: with three tracks loaded and a queue holding two type-4
                // items, one of which shares a track's uri, exactly one resource ends up selected.
                if (addedUris.contains(resource.uri)) {
                    resource.selected = true; // 标记为已选中
                }
            }

            // Both branches emit, so an empty or null load still yields an empty, non-null list
            // downstream.
            emitter.onNext(audioResources);
        } else {
            emitter.onNext(audioResources);
        }
    }

    @Override
    public void accept(List<SelectableResource> resources) {
        if (!CollectionUtils.isEmpty(resources)) {
            // The full list is emptied before addAll so a reload replaces the earlier results
            // instead of appending to them.
            if (!CollectionUtils.isEmpty(AudioFragment.getAudioAllList(audioFragment))) {
                AudioFragment.getAudioAllList(audioFragment).clear();
            }
            AudioFragment.getAudioAllList(audioFragment).addAll(resources);
            audioFragment.mDataBinding.titleText.setVisibility(View.GONE);
            audioFragment.mDataBinding.itemList.setVisibility(View.VISIBLE);
            // The adapter's editable flag is copied from the fragment's hasEdit before the new
            // list is set.
            AudioFragment.getSelAudioAdapter(audioFragment).editable = audioFragment.hasEdit;
            AudioFragment.getSelAudioAdapter(audioFragment).setList(resources);
        } else {
            // On an empty result the fragment's full list keeps its previous contents; only the
            // adapter's backing data is cleared, and only if it holds anything.
            audioFragment.mDataBinding.titleText.setVisibility(View.VISIBLE);
            audioFragment.mDataBinding.itemList.setVisibility(View.GONE);
            audioFragment.mDataBinding.titleText.setText(R.string.transfer_noData);

            if (!CollectionUtils.isEmpty(AudioFragment.getSelAudioAdapter(audioFragment).getData())) {
                AudioFragment.getSelAudioAdapter(audioFragment).getData().clear();
            }
        }
        audioFragment.dismissDialog();
    }
}
