/*
 * Loads documents for the given paths through MediaLoader.loadDoc and wraps each one as a
 * SelectableResource of type 6. Resources whose uri is already queued in TransferQueue are marked
 * as selected before the list is emitted. accept dismisses OtherFragment's dialog first. It then
 * either replaces the fragment's full file list and adapter contents with a non-empty result, or
 * shows the no-data text.
 */
package flc.ast.fragment.transfer;

import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.R;
import flc.ast.manager.TransferQueue;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.SelectableResource;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class TransferDocLoadCallback implements RxUtil.Callback<List<SelectableResource>> {
    public final OtherFragment otherFragment;
    /**
     * Paths handed to MediaLoader.loadDoc when the background step runs; the list is held as
     * given.
     */
    public final ArrayList<String> docPaths;

    public TransferDocLoadCallback(OtherFragment otherFragment, ArrayList<String> docPaths) {
        this.otherFragment = otherFragment;
        this.docPaths = docPaths;
    }

    @Override
    public void doBackground(ObservableEmitter<List<SelectableResource>> emitter) {
        List<MediaInfo> mediaInfos = MediaLoader.loadDoc(docPaths);
        List<SelectableResource> selectableResources = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mediaInfos)) {
            for (MediaInfo mediaInfo : mediaInfos) {
                // Documents get type code 6 and an empty string in the slot the audio loader fills
                // with a formatted duration.
                selectableResources.add(new SelectableResource(
                    mediaInfo.getUri(),
                    mediaInfo.getName(),
                    "",
                    mediaInfo.getPath(),
                    6,
                    mediaInfo.getSize()
                ));
            }

            // 获取已加入传送队列的文档 uri
            Set<String> addedUris = new HashSet<>();
            // Only queued items of type 6 contribute uris, so a queued item of another type that
            // has the same uri never marks a document.
            List<SelectableResource> taskList = TransferQueue.getInstance().items;
            if (!CollectionUtils.isEmpty(taskList)) {
                for (SelectableResource task : taskList) {
                    if (task.type == 6) {
                        addedUris.add(task.uri);
                    }
                }
            }

            // 标记已加入传送队列的资源
            for (SelectableResource resource : selectableResources) {
                // A document is marked when its uri is in the set; two documents that share one
                // queued uri would both be marked.
                if (addedUris.contains(resource.uri)) {
                    resource.selected = true; // 标记为已选中
                }
            }

            // An empty or null load emits an empty list, so accept always receives a non-null
            // list.
            emitter.onNext(selectableResources);
        } else {
            emitter.onNext(selectableResources);
        }
    }

    @Override
    public void accept(List<SelectableResource> resources) {
        // The dialog is dismissed before the result is inspected, so it closes whether or not any
        // documents were found.
        otherFragment.dismissDialog();
        if (!CollectionUtils.isEmpty(resources)) {
            if (!CollectionUtils.isEmpty(OtherFragment.getFileAllList(otherFragment))) {
                OtherFragment.getFileAllList(otherFragment).clear();
            }
            OtherFragment.getFileAllList(otherFragment).addAll(resources);
            otherFragment.mDataBinding.titleText.setVisibility(View.GONE);
            otherFragment.mDataBinding.itemList.setVisibility(View.VISIBLE);
            // editable mirrors the fragment's hasEdit before setList hands the adapter its new
            // rows.
            OtherFragment.getFileAdapter(otherFragment).editable = otherFragment.hasEdit;
            OtherFragment.getFileAdapter(otherFragment).setList(resources);
        } else {
            // On an empty result only the views change: neither the full file list nor the
            // adapter's data is cleared here.
            otherFragment.mDataBinding.titleText.setText(R.string.transfer_noData);
            otherFragment.mDataBinding.itemList.setVisibility(View.GONE);
            otherFragment.mDataBinding.titleText.setVisibility(View.VISIBLE);
        }
    }
}
