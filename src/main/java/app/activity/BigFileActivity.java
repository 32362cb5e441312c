/*
 * Lists the files gathered by BigFileLoader and lets the user select, inspect or delete them. Item
 * taps and the select-all header keep each MediaInfo's selected flag and mPathList of selected URI
 * strings in step. The detail action is enabled only when exactly one item is selected. Deletion
 * splits the selection into images or videos and other files. On Android 11 and up, images and
 * videos go through the system delete request, whose result arrives in onActivityResult, and the
 * other files are removed there; on older versions a confirm dialog hands both lists to a confirm
 * callback. After deletion the deleted items leave the list, a rescan starts, and the screen
 * closes once the list is empty.
 */
package app.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import app.adapter.MediaFileAdapter;
import app.binding.ListHeaderBinding;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.popup.InfoPopup;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

import confirm.OtherFilesConfirmCallback;
import deletion.MediaFilesConfirmCallback;

public class BigFileActivity extends BaseAc<ListHeaderBinding> {

    private MediaFileAdapter mFileAdapter;
    /**
     * True while at least one item is unselected, so the next header action press selects all.
     * False when every item is selected, so the next press clears the selection. Nothing is
     * selected at first, so it starts true (false made the first press a no-op).
     */
    private boolean mClickAll = true;
    /**
     * URI strings of the selected items, in the order they were picked. The delete split and the
     * detail popup read it, and clearSelPath matches adapter items against it.
     */
    private List<String> mPathList;
    /**
     * File paths of the non-media selections. They are kept here because on Android 11 and up they
     * are deleted only later, when the system delete request reports back in onActivityResult.
     */
    private List<String> mOtherList;
    /**
     * Request code for the system delete request; onActivityResult acts only on results that carry
     * it.
     */
    public final int REQUEST_CODE_DELETE_IMAGE = 1000;

    @Override
    public void initView() {
        mPathList = new ArrayList<>();
        mOtherList = new ArrayList<>();
       mDataBinding.ivTitleBack.setOnClickListener(this);
        mFileAdapter = new MediaFileAdapter();
        mDataBinding.rvItem.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvItem.setAdapter(mFileAdapter);
        mFileAdapter.setOnItemClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvDetail.setOnClickListener(this);
        // Nothing is selected yet, so the detail action starts off; onItemClickCallback turns it
        // on only when exactly one item is selected.
        mDataBinding.tvDetail.setSelected(false);
        mDataBinding.tvDetail.setEnabled(false);
    }

    @Override
    public void initData() {
        getBigFileData();
    }

    @Override
    public int onCreate() {
        return R.layout.list_header;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
        if (adapter instanceof MediaFileAdapter) {
            // Flips the tapped item's flag and adds or removes its URI, so mPathList mirrors the
            // flags; remove takes out the first equal string.
            if (mFileAdapter.getItem(position).isSelected()) {
                mFileAdapter.getItem(position).setSelected(false);
                mPathList.remove(mFileAdapter.getItem(position).getUri());
            } else {
                mFileAdapter.getItem(position).setSelected(true);
                mPathList.add(mFileAdapter.getItem(position).getUri());
            }
            // Detail works on one file only: selecting A then B gives size 2 and disables it, and
            // deselecting B brings the size back to 1 and enables it again.
            if (mPathList.size() == 1) {
                mDataBinding.tvDetail.setSelected(true);
                mDataBinding.tvDetail.setEnabled(true);
            } else {
                mDataBinding.tvDetail.setSelected(false);
                mDataBinding.tvDetail.setEnabled(false);
            }
            mFileAdapter.notifyDataSetChanged();
            // Re-derives the header state after each tap, so selecting the last unselected item by
            // hand makes the next header press clear the selection.
            hasSelectAll();
        }
    }

    /**
     * Stops at the first unselected item. With none found, or with an empty list, mClickAll
     * becomes false and the header shows as selected.
     */
    private void hasSelectAll() {
        for (MediaInfo info : mFileAdapter.getData()) {
            if (!info.isSelected()) {
                mClickAll = true;
                mDataBinding.tvSelectAll.setSelected(false);
                return;
            }
        }
        mClickAll = false;
        mDataBinding.tvSelectAll.setSelected(true);
    }

    /**
     * Resets the flags and mPathList together; the caller must refresh the adapter afterwards, as
     * onClickCallback does.
     */
    private void unSelectAllFile() {
        mDataBinding.tvDetail.setSelected(false);
        mDataBinding.tvDetail.setEnabled(false);
        mPathList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        for (MediaInfo info : mFileAdapter.getData()) {
            info.setSelected(false);
        }
    }

    private void selectAllFile() {
        mDataBinding.tvDetail.setSelected(false);
        mDataBinding.tvDetail.setEnabled(false);
        mClickAll = false;
        // Cleared before refilling from every item, so a URI already picked by a tap is not added
        // twice.
        mPathList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (MediaInfo info : mFileAdapter.getData()) {
            mPathList.add(info.getUri());
            info.setSelected(true);
        }

    }

    /**
     * 删除文件
     */
    private void showDeleteDialog() {
        // Drops paths left from an earlier delete attempt, so onActivityResult deletes only this
        // round's other files.
        if (!CollectionUtils.isEmpty(mOtherList)) {
            //如果不为空则清空集合
            mOtherList.clear();
        }
        ArrayList<String> mediaList = new ArrayList<>();//多媒体文件
        ArrayList<String> otherList = new ArrayList<>();//其他文件
        //文件类型分离
        for (String path : mPathList) {
            // Classification uses the file path resolved from the URI. Images and videos keep
            // their URI string for MediaStore, while other files keep the resolved path for direct
            // deletion.
            String filePath = UriUtils.uri2File(Uri.parse(path)).getPath();
            if (MimeUtils.isVideoMimeType(filePath) || MimeUtils.isImgMimeType(filePath)) {
                mediaList.add(path);
            } else {
                otherList.add(filePath);
            }
        }

        mOtherList.addAll(otherList);

        // On Android 11 (R) and up, media deletion goes through MediaStore.createDeleteRequest,
        // which shows a system confirmation; older versions get the app's own confirm dialog for
        // both lists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (!CollectionUtils.isEmpty(mediaList)) {
                // This progress dialog stays up until onActivityResult dismisses it, whichever way
                // the user answers.
                showDialog(getString(R.string.album_killing));
                List<Uri> uriList = new ArrayList<>();
                for (int i = 0; i < mediaList.size(); i++) {
                    uriList.add(Uri.parse(mediaList.get(i)));
                }
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(mContext.getContentResolver(), uriList);
                try {
                    // The user's answer is delivered to onActivityResult with
                    // REQUEST_CODE_DELETE_IMAGE.
                    startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE_DELETE_IMAGE, null,
                            0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                }

            } else {
                // With no media selected on Android 11 and up, only the other files are passed to
                // the confirm callback.
                DialogUtil.asConfirm(mContext, getString(R.string.confirm_title), getString(R.string.big_del_warning),
                        new OtherFilesConfirmCallback(21, this, otherList)).show();
            }
        } else {
            //安卓11以下版本
            DialogUtil.asConfirm(mContext, getString(R.string.confirm_title), getString(R.string.big_del_warning),
                    new MediaFilesConfirmCallback(this, mediaList, otherList, 25)).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DELETE_IMAGE) {
            // Any result other than RESULT_OK, including cancel, is treated as refusal and deletes
            // nothing.
            if (resultCode == RESULT_OK) {
                //删除多媒体文件的回调
                ToastUtils.showShort(R.string.delete_finished);
                // mOtherList was filled by showDeleteDialog before the request started; deleting
                // it here also refreshes the list through clearSelPath.
                deleteOtherFile(mOtherList);
                dismissDialog();
            } else {
                //拒绝
                ToastUtils.showShort(R.string.cancel_del);
                dismissDialog();
            }
        }
    }

    /**
     * 删除媒体文件后,进行的操作
     *
     * @param otherList 其他类型文件集合
     */
    private void deleteOtherFile(List<String> otherList) {
        // Each path is deleted directly. clearSelPath then runs even when the list is empty, so a
        // media-only deletion still refreshes the screen.
        if (!CollectionUtils.isEmpty(otherList)) {
            for (String path : otherList) {
                FileUtils.delete(path);
            }
        }
       clearSelPath();
    }


    private void clearSelPath() {
        getBigFileData();
        // The deleted items leave the list now: the reload is asynchronous, and the check below
        // saw the old list, so the screen never closed once everything was deleted.
        mFileAdapter.getData().removeIf(info -> mPathList.contains(info.getUri()));
        mPathList.clear();
        //如果没有了,则返回
        if (CollectionUtils.isEmpty(mFileAdapter.getData())) {
            // Leaves this screen and also finishes any open InnerStorageAnalyseActivity.
            this.onBackPressed();
            ActivityUtils.finishActivity(InnerStorageAnalyseActivity.class);
        }
        mFileAdapter.notifyDataSetChanged();
    }

    /**
     * 显示属性弹窗
     */
    private void showInfoPopup() {
        InfoPopup infoPopup = new InfoPopup(mContext);
        // Uses the first selected URI; onClickCallback opens this popup only when mPathList holds
        // exactly one entry.
        infoPopup.path = UriUtils.uri2File(Uri.parse(mPathList.get(0))).getPath();
        new XPopup.Builder(mContext).hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(infoPopup)
                .show();
    }

    @Override
    public void onClick(View view) {
        // Clicks that come too soon after the previous one are dropped. The back icon is handled
        // here, and every other view is passed to the base class.
        if (!FastClickUtil.isFastClick()) {
            if (view.getId() == R.id.ivTitleBack) {
                onBackPressed();
                return;
            }
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
                // hasSelFile reads the item flags rather than mPathList; the tap and select-all
                // code keep the two in step.
                if (hasSelFile()) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showShort(R.string.no_select_file);
                }
                break;
            case R.id.tvSelectAll:
                // On an empty list the header only shows a toast, so mClickAll and the flags stay
                // unchanged.
                if (!CollectionUtils.isEmpty(mFileAdapter.getData())) {
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    mFileAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(getString(R.string.memory_emptytips));
                }
                break;
            case R.id.tvDetail:
                // Zero and several selections each get their own toast; only exactly one opens the
                // properties popup.
                if (CollectionUtils.isEmpty(mPathList)) {
                    ToastUtils.showShort(R.string.no_select_file);
                    return;
                }
                if (mPathList.size() == 1) {
                    showInfoPopup();
                } else {
                    ToastUtils.showShort(R.string.selected_more);
                }
                break;
        }

    }

    //是否有选中的选项
    private boolean hasSelFile() {
        // Returns at the first selected item, and false for an empty list.
        for (MediaInfo info : mFileAdapter.getData()) {
            if (info.isSelected()) {
                return true;
            }
        }
        return false;
    }

    private void getBigFileData() {
        // Shows the scanning dialog, then hands a BigFileLoader bound to this activity to RxUtil.
        showDialog(getString(R.string.scan_loading));
        RxUtil.create(new BigFileLoader(this));
    }

    // Accessors for the load and confirm callbacks
    public static MediaFileAdapter getFileAdapter(BigFileActivity activity) {
        // Each accessor returns or acts on the activity's own field, not a copy, so changes made
        // through them change this screen's state.
        return activity.mFileAdapter;
    }

    public static List<String> getPathList(BigFileActivity activity) {
        return activity.mPathList;
    }

    public static void deleteOtherFiles(BigFileActivity activity, ArrayList<String> list) {
        activity.deleteOtherFile(list);
    }
}
