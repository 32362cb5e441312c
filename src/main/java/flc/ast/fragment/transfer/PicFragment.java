/*
 * Shows the device's pictures grouped by date and lets the user pick them for sending. initData
 * checks the image/video permission and either starts a background load through
 * TransferPicLoadCallback or shows the permission button, whose grant is handled by
 * PicPermissionCallback. In edit mode, a tap on a date group toggles all its pictures and syncs
 * selections into the shared TransferQueue singleton as kind 1 entries; the parent SendFragment is
 * then told the queue size. searchBeansByName rebuilds the visible groups from mPicAllList and
 * re-marks pictures already queued.
 */
package flc.ast.fragment.transfer;

import receiver.FragmentBroadcastReceiver;

import app.binding.PicFragmentBinding;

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
import listener.DeleteConfirmListener;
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

public class PicFragment extends BaseNoModelFragment<PicFragmentBinding> {

    private DateGroupAdapter albumAdapter;
    private TransferQueue mTransferQueue;
    /**
     * Every loaded picture, kept so that searches can regroup without reloading. It is created in
     * initView and exposed through getPicAllList.
     */
    private List<MyImgAndVideoBean> mPicAllList;
    /**
     * Remembered edit state, copied into the adapter whenever searchBeansByName sets a new list,
     * so edit mode survives a search.
     */
    public boolean hasEdit;

    /**
     * Registered in initView for broadcasts with the action "changed", and unregistered in
     * onDestroyView.
     */
    BroadcastReceiver myReceiver = new FragmentBroadcastReceiver(this, 7);

    /**
     * The fragment must be hosted inside a SendFragment, or the cast throws. The count sent is the
     * size of the whole shared queue, so it includes apps and videos, not just pictures.
     */
    private void changeSendCount() {
        ((SendFragment) getParentFragment()).setSendCount(mTransferQueue.items.size());
    }

    private void getPhotoData() {
        mDataBinding.permissionButton.setVisibility(View.GONE);
        showDialog(getString(R.string.video_load));
        RxUtil.create(new TransferPicLoadCallback(this));
    }

    // Accessors used by the load and permission callbacks
    public static DateGroupAdapter getAlbumAdapter(PicFragment fragment) {
        return fragment.albumAdapter;
    }

    public static List<MyImgAndVideoBean> getPicAllList(PicFragment fragment) {
        return fragment.mPicAllList;
    }

    public static TransferQueue getTransferQueue(PicFragment fragment) {
        return fragment.mTransferQueue;
    }

    public static void refreshSendCount(PicFragment fragment) {
        fragment.changeSendCount();
    }

    public static void loadPhotoData(PicFragment fragment) {
        fragment.getPhotoData();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initData() {
        // refreshData also reaches this check, so a later call re-checks the permission and loads
        // if it has since been granted.
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            mDataBinding.permissionButton.setVisibility(View.GONE);
            getPhotoData();
        } else {
            mDataBinding.itemList.setVisibility(View.GONE);
            mDataBinding.titleText.setVisibility(View.VISIBLE);
            mDataBinding.titleText.setText(R.string.no_permission);
            mDataBinding.permissionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        mPicAllList = new ArrayList<>();
        hasEdit = false;
        mTransferQueue = TransferQueue.getInstance();
        mDataBinding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        albumAdapter = new DateGroupAdapter();
        mDataBinding.itemList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.itemListener = new DeleteConfirmListener(this, 11);
        mDataBinding.permissionButton.setOnClickListener(this);
        BroadcastReceiverUtil.registerReceiver(myReceiver, new IntentFilter("changed"));
    }


    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof DateGroupAdapter) {
            // Taps do nothing outside edit mode.
            if (albumAdapter.editable) {
                // Deselecting a group clears every picture in it and removes each one from the
                // queue. The removal uses a probe entry that carries only the path and kind 1,
                // with the uri, name and size left empty.
                if (albumAdapter.getItem(position).isSelect()) {
                    albumAdapter.getItem(position).setSelect(false);
                    for (MyImgAndVideoItemBean myImgAndVideoItemBean : albumAdapter.getItem(position).getList()) {
                        myImgAndVideoItemBean.setSelect(false);
                        mTransferQueue.removeItem(new SelectableResource("", "", "", myImgAndVideoItemBean.getPath(), 1, 0));
                    }
                } else {
                    // Selecting only sets the flags here; queue additions happen in the pass
                    // below.
                    albumAdapter.getItem(position).setSelect(true);
                    for (MyImgAndVideoItemBean myImgAndVideoItemBean : albumAdapter.getItem(position).getList()) {
                        myImgAndVideoItemBean.setSelect(true);
                    }
                }
                // This pass walks every group, not just the tapped one, and offers each selected
                // picture to addItem again. Example: with group A already selected and group B
                // tapped, the pictures of both A and B are passed to addItem.
                for (MyImgAndVideoBean myImgAndVideoBean : albumAdapter.getData()) {
                    for (MyImgAndVideoItemBean myImgAndVideoItemBean : myImgAndVideoBean.getList()) {
                        if (myImgAndVideoItemBean.isSelect()) {
                            // The uri, name and size are all derived from the file path. The detail
                            // stays empty and the kind is 1, which searchBeansByName filters on
                            // later.
                            String uri = UriUtils.file2Uri(FileUtils.getFileByPath(myImgAndVideoItemBean.getPath())).toString();
                            String name = FileUtils.getFileName(myImgAndVideoItemBean.getPath());
                            long size = FileUtils.getLength(myImgAndVideoItemBean.getPath());
                            mTransferQueue.addItem(new SelectableResource(uri, name, "", myImgAndVideoItemBean.getPath(), 1, size));
                        }
                    }
                }
                // The whole list is redrawn because group and picture flags changed together. The
                // parent's counter is then updated from the queue size.
                albumAdapter.notifyDataSetChanged();
                changeSendCount();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        // The request is made only while the permission is missing; a tap with the permission
        // already granted does nothing.
        if (view.getId() == R.id.permissionButton) {
            if (!StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.use_intro))
                        .callback(new PicPermissionCallback(this))
                        .request();
            }
        }
    }

    /**
     * hasEdit is set even when nothing is shown yet, so results set later by searchBeansByName
     * come up in edit mode.
     */
    public void clickEdit() {
        if (!CollectionUtils.isEmpty(albumAdapter.getData())) {
            albumAdapter.editable = true;
            albumAdapter.notifyDataSetChanged();
        }
        hasEdit = true;
    }

    /**
     * Clears the selection marks on every group and picture but leaves the TransferQueue as it is.
     * Queued pictures are therefore marked again by the next searchBeansByName.
     */
    public void clickCancelEdit() {
        if (!CollectionUtils.isEmpty(albumAdapter.getData())) {
            albumAdapter.editable = false;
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
        hasEdit = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadcastReceiverUtil.unregisterReceiver(myReceiver);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic;
    }

    public void refreshData() {
        initData();
    }

    public void searchBeansByName(String name) {
        // With nothing loaded, a search leaves the screen unchanged.
        if (CollectionUtils.isEmpty(mPicAllList)) {
            return;
        }
        List<MyImgAndVideoBean> results = CommonUtils.groupMediaByDate(name, mPicAllList);
        if (CollectionUtils.isEmpty(results)) {
            mDataBinding.titleText.setVisibility(View.VISIBLE);
            mDataBinding.itemList.setVisibility(View.GONE);
            mDataBinding.titleText.setText(getString(R.string.clean_no_search_content));
            // The adapter's list is emptied in place, so no stale groups remain behind the
            // no-results text.
            if (!CollectionUtils.isEmpty(albumAdapter.getData())) {
                albumAdapter.getData().clear();
            }
            return;
        }
        mDataBinding.titleText.setVisibility(View.GONE);
        mDataBinding.itemList.setVisibility(View.VISIBLE);

        albumAdapter.editable = hasEdit;
        // Groups are ordered with ModeComparator in mode 13 before selection is restored.
        Collections.sort(results, new ModeComparator(13));
        List<SelectableResource> queuedPics = new ArrayList<>();
        // Only kind 1 entries are collected, so queued videos or apps never mark a picture.
        if (!CollectionUtils.isEmpty(TransferQueue.getInstance().items)) {
            for (SelectableResource queued : TransferQueue.getInstance().items) {
                if (queued.type == 1) {
                    queuedPics.add(queued);
                }
            }
        }
        if (CollectionUtils.isEmpty(queuedPics) || CollectionUtils.isEmpty(results)) {
            albumAdapter.setList(results);
            return;
        }
        // Queued paths go into a set so each picture needs a single lookup; empty paths are
        // skipped, so they can never match.
        Set<String> queuedPaths = new HashSet<>();
        for (SelectableResource queued : queuedPics) {
            if (!TextUtils.isEmpty(queued.path)) {
                queuedPaths.add(queued.path);
            }
        }
        // Example: the queue holds kind 1 path /p/a.jpg and kind 2 path /p/b.mp4. Only /p/a.jpg
        // enters the set, so only that picture is marked. Group flags are not set here, and null
        // groups, items or paths are passed over.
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
