/*
 * Searches all media from MediaLoader.loadAll for names that contain a keyword, and keeps only
 * image, video and audio files. Hits whose URI is already in TransferQueue's items are marked
 * selected before the list is emitted. accept hides the dialog, then shows the results in
 * FileSearchActivity's adapter or sets an empty-search message.
 */
package app.activity;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

import model.SelectableResource;
import flc.ast.R;
import flc.ast.manager.TransferQueue;

import com.blankj.utilcode.util.CollectionUtils;

public final class FileSearchLoader implements RxUtil.Callback<List<MediaInfo>> {

    private final String keyword;
    private final FileSearchActivity activity;

    public FileSearchLoader(final FileSearchActivity activity, final String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void doBackground(final ObservableEmitter<List<MediaInfo>> emitter) {
        List<MediaInfo> mediaInfoList = MediaLoader.loadAll();
        List<MediaInfo> results = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mediaInfoList)) {
            for (MediaInfo mediaInfo : mediaInfoList) {
                // String.contains is case-sensitive and matches any substring. Keyword "cat" keeps
                // "cat.jpg" and "bobcat.mp4" but not "Cat.jpg", and an empty keyword keeps every
                // name.
                if (mediaInfo.getName().contains(this.keyword)) {
                    // The MIME type is judged from the path, so a document whose name matches is
                    // still left out.
                    if (MimeUtils.isImgMimeType(mediaInfo.getPath()) || MimeUtils.isVideoMimeType(mediaInfo.getPath()) || MimeUtils.isAudioMimeType(mediaInfo.getPath())) {
                        results.add(mediaInfo);
                    }
                }
            }
            // Mark results that are already queued for transfer as selected.
            Set<String> selectedUris = new HashSet<>();
            // Collecting the queued URIs into a set turns each result's lookup into a hash check
            // instead of a scan of the queue. With no queued items, nothing is marked.
            if (!CollectionUtils.isEmpty(TransferQueue.getInstance().items)) {
                for (SelectableResource item : TransferQueue.getInstance().items) {
                    selectedUris.add(item.uri);
                }
                if (!CollectionUtils.isEmpty(results)) {
                    for (MediaInfo mediaInfo : results) {
                        if (selectedUris.contains(mediaInfo.getUri())) {
                            mediaInfo.setSelected(true);
                        }
                    }
                }
            }
            emitter.onNext(results);
        } else {
            // No media at all: the empty list goes out, as when media exist but none match, and
            // accept shows the empty text for both.
            emitter.onNext(results);
        }
    }

    @Override
    public void accept(final List<MediaInfo> mediaInfos) {
        this.activity.hideDialog();
        if (!CollectionUtils.isEmpty(mediaInfos)) {
            this.activity.mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.emptyText.setVisibility(View.GONE);
            FileSearchActivity.getFileSearchAdapter(this.activity).setList(mediaInfos);
        } else {
            this.activity.mDataBinding.recyclerView.setVisibility(View.GONE);
            this.activity.mDataBinding.emptyText.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.emptyText.setText(R.string.empty_search_keyword);
        }
    }
}
