/*
 * Shows the device's videos grouped by date and lets the user pick them for sending. initData
 * checks the image/video permission and either starts a background load through
 * TransferVideoLoadCallback or shows the permission button, whose grant is handled by
 * VideoPermissionCallback. In edit mode, tapping a date group toggles all of its videos and
 * mirrors selections into the shared TransferQueue singleton as kind 2 entries; the parent
 * SendFragment then receives the new queue size. searchBeansByName regroups mVideoAllList for a
 * query and marks videos that are already queued.
 */
package flc.ast.fragment.transfer;

import receiver.FragmentBroadcastReceiver;

import app.binding.VideoFragmentBinding;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.DateGroupAdapter;
import app.utils.CommonUtils;
import app.webui.MultiCallback;
import flc.ast.R;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.bean.MyImgAndVideoItemBean;
import flc.ast.fragment.SendFragment;
import flc.ast.manager.TransferQueue;
import model.SelectableResource;
import comparator.ModeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class VideoFragment extends BaseNoModelFragment<VideoFragmentBinding> {

    private TransferQueue mTransferQueue;
    /**
     * Every loaded video, kept so that searches can regroup without a reload. It is created in
     * initView and exposed through getVideoAllList.
     */
    private List<MyImgAndVideoBean> mVideoAllList;
    private DateGroupAdapter albumAdapter;
    /**
     * Registered in initView for broadcasts with the action "code", and unregistered in
     * onDestroyView.
     */
    BroadcastReceiver myReceiver = new FragmentBroadcastReceiver(this, 8);
    /**
     * Edit state that searchBeansByName copies into the adapter each time it sets a list.
     */
    public boolean hasEdit;

    /**
     * The parent fragment must be a SendFragment, or the cast throws. The count covers the whole
     * shared queue, pictures and apps included, not only videos.
     */
    private void changeSendCount() {
        ((SendFragment) getParentFragment()).setSendCount(mTransferQueue.items.size());
    }

    private void getVideoData() {
        mDataBinding.permissionButton.setVisibility(View.GONE);
        // The loading dialog is shown before RxUtil starts the video load callback.
        showDialog(getString(R.string.video_load));
        RxUtil.create(new TransferVideoLoadCallback(this));
    }

    // Accessors used by the load and permission callbacks
    public static DateGroupAdapter getAlbumAdapter(VideoFragment fragment) {
        return fragment.albumAdapter;
    }

    public static TransferQueue getTransferQueue(VideoFragment fragment) {
        return fragment.mTransferQueue;
    }

    public static List<MyImgAndVideoBean> getVideoAllList(VideoFragment fragment) {
        return fragment.mVideoAllList;
    }

    public static void refreshSendCount(VideoFragment fragment) {
        fragment.changeSendCount();
    }

    public static void loadVideoData(VideoFragment fragment) {
        fragment.getVideoData();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initData() {
        // refreshData re-runs this check, so a later call loads the videos if the permission was
        // granted in the meantime.
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            mDataBinding.permissionButton.setVisibility(View.GONE);
            getVideoData();
        } else {
            mDataBinding.itemList.setVisibility(View.GONE);
            mDataBinding.permissionButton.setVisibility(View.VISIBLE);
            mDataBinding.titleText.setVisibility(View.VISIBLE);
            mDataBinding.titleText.setText(getString(R.string.video_permission));
        }
    }

    @Override
    public void initView() {
        mVideoAllList = new ArrayList<>();
        hasEdit = false;
        mTransferQueue = TransferQueue.getInstance();
        mDataBinding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        albumAdapter = new DateGroupAdapter();
        mDataBinding.itemList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.itemListener = new MultiCallback(this, 9);
        mDataBinding.permissionButton.setOnClickListener(this);
        BroadcastReceiverUtil.registerReceiver(myReceiver, new IntentFilter("code"));
    }


    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof DateGroupAdapter) {
            // Outside edit mode, taps are ignored.
            if (albumAdapter.editable) {
                // Turning a group off clears each video in it and removes it from the queue. The
                // removal uses a probe entry holding only the path and kind 2, with the uri, name
                // and size empty.
                if (albumAdapter.getItem(position).isSelect()) {
                    albumAdapter.getItem(position).setSelect(false);
                    for (MyImgAndVideoItemBean myImgAndVideoItemBean : albumAdapter.getItem(position).getList()) {
                        myImgAndVideoItemBean.setSelect(false);
                        mTransferQueue.removeItem(new SelectableResource("", "", "", myImgAndVideoItemBean.getPath(), 2, 0));
                    }
                } else {
                    // Turning a group on only sets the flags; the queue is filled by the pass
                    // below.
                    albumAdapter.getItem(position).setSelect(true);
                    for (MyImgAndVideoItemBean myImgAndVideoItemBean : albumAdapter.getItem(position).getList()) {
                        myImgAndVideoItemBean.setSelect(true);
                    }
                }
                // Every group is scanned, not only the tapped one, so each selected video is
                // handed to addItem again on every tap. Example: with group A on and group B
                // tapped, videos from both A and B are passed to addItem.
                for (MyImgAndVideoBean myImgAndVideoBean : albumAdapter.getData()) {
                    for (MyImgAndVideoItemBean myImgAndVideoItemBean : myImgAndVideoBean.getList()) {
                        if (myImgAndVideoItemBean.isSelect()) {
                            // The uri, name and size are all derived from the file path. The detail
                            // stays empty and the kind is 2, which searchBeansByName filters on
                            // later.
                            String uri = UriUtils.file2Uri(FileUtils.getFileByPath(myImgAndVideoItemBean.getPath())).toString();
                            String name = FileUtils.getFileName(myImgAndVideoItemBean.getPath());
                            long size = FileUtils.getLength(myImgAndVideoItemBean.getPath());
                            mTransferQueue.addItem(new SelectableResource(uri, name, "", myImgAndVideoItemBean.getPath(), 2, size));
                        }
                    }
                }
                // A full redraw is needed because group and video flags changed together. The send
                // counter is then refreshed from the queue size.
                albumAdapter.notifyDataSetChanged();
                changeSendCount();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.permissionButton:
                // The permission request happens only while access is missing; otherwise the tap
                // has no effect.
                if (!StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
                    StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.use_intro))
                            .callback(new VideoPermissionCallback(this))
                            .request();
                }
                break;
        }
    }

    /**
     * Both flags change only when groups are shown. Example: with an empty list, neither the
     * adapter nor hasEdit changes, so a later search shows results outside edit mode.
     */
    public void clickEdit() {
        if (!CollectionUtils.isEmpty(albumAdapter.getData())) {
            albumAdapter.editable = true;
            hasEdit = true;
            albumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Selection marks are cleared on all groups and videos, but nothing is removed from the
     * TransferQueue. The next searchBeansByName therefore marks queued videos again.
     */
    public void clickCancelEdit() {
        if (!CollectionUtils.isEmpty(albumAdapter.getData())) {
            albumAdapter.editable = false;
            hasEdit = false;
            if (!CollectionUtils.isEmpty(albumAdapter.getData())) {
                for (MyImgAndVideoBean myImgAndVideoBean : albumAdapter.getData()) {
                    myImgAndVideoBean.setSelect(false);
                    for (MyImgAndVideoItemBean myImgAndVideoItemBean : myImgAndVideoBean.getList()) {
                        myImgAndVideoItemBean.setSelect(false);
                    }
                }
            }
            albumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadcastReceiverUtil.unregisterReceiver(myReceiver);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video;
    }

    public void refreshData() {
        initData();
    }

    public void searchBeansByName(String name) {
        // If nothing has been loaded, the search returns without touching the screen.
        if (CollectionUtils.isEmpty(mVideoAllList)) {
            return;
        }
        List<MyImgAndVideoBean> results = CommonUtils.groupMediaByDate(name, mVideoAllList);
        if (CollectionUtils.isEmpty(results)) {
            mDataBinding.titleText.setVisibility(View.VISIBLE);
            mDataBinding.itemList.setVisibility(View.GONE);
            mDataBinding.titleText.setText(getString(R.string.clean_no_search_content));
            if (!CollectionUtils.isEmpty(albumAdapter.getData())) {
                // Emptying the adapter's list in place keeps old groups from remaining behind the
                // no-results text.
                albumAdapter.getData().clear();
            }
            return;
        }
        mDataBinding.titleText.setVisibility(View.GONE);
        mDataBinding.itemList.setVisibility(View.VISIBLE);

        albumAdapter.editable = hasEdit;
        // Groups are ordered with ModeComparator in mode 14 before queued videos are re-marked.
        Collections.sort(results, new ModeComparator(14));
        List<SelectableResource> queuedVideos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(TransferQueue.getInstance().items)) {
            for (SelectableResource queued : TransferQueue.getInstance().items) {
                // Only kind 2 entries count here, so queued pictures or apps never mark a video.
                if (queued.type == 2) {
                    queuedVideos.add(queued);
                }
            }
        }
        // With no queued videos, the groups are shown exactly as built.
        if (CollectionUtils.isEmpty(queuedVideos) || CollectionUtils.isEmpty(results)) {
            albumAdapter.setList(results);
            return;
        }
        // A set of queued paths lets each video be checked with one lookup; empty paths are left
        // out and cannot match.
        Set<String> queuedPaths = new HashSet<>();
        for (SelectableResource queued : queuedVideos) {
            if (!TextUtils.isEmpty(queued.path)) {
                queuedPaths.add(queued.path);
            }
        }
        // Example: the queue holds kind 2 path /v/a.mp4 and kind 1 path /p/b.jpg. Only /v/a.mp4 is
        // in the set, so the video with that path gets selected. Group flags stay untouched, and
        // null groups, items or paths are skipped.
        for (MyImgAndVideoBean group : results) {
            if (group != null && !CollectionUtils.isEmpty(group.getList())) {
                for (MyImgAndVideoItemBean item : group.getList()) {
                    if (item != null && item.getPath() != null && queuedPaths.contains(item.getPath())) {
                        item.setSelect(true);
                    }
                }
            }
        }
        albumAdapter.setList(results);
    }
}
