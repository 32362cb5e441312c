/*
 * Shows the device's photos or videos in a three-column grid and handles selection, deletion,
 * sharing, renaming and an info popup for the checked items. getData loads the grid through
 * PicVideoLoadCallback behind a loading dialog, and static accessors expose the adapter, selection
 * list and media type to outside code. clickEdit switches the adapter into edit mode, where an
 * item tap either toggles one item or, with interval mode on, picks a range. cancelEdit leaves
 * edit mode and clears all selection state. mSelList and mPathList hold the URI strings and file
 * paths of checked items and are cleared and filled together.
 */
package app.activity;

import flc.ast.R;
import app.adapter.ImageVideoAdapter;
import app.binding.ListPanelBaseBinding;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.popup.CreateFolderPopup;
import flc.ast.popup.InfoPopup;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

public class PicVideoManagerActivity extends BaseAc<ListPanelBaseBinding> {

    /**
     * True means the next select-all tap selects everything; false means it clears. hasSelectAll
     * recomputes it after item taps.
     */
    private boolean mClickAll;
    /**
     * Kept as the opposite of the adapter's intervalMode: true while range selection is off.
     */
    private boolean mClickInterval;
    /**
     * Read from the "type" extra; it picks the title and whether sharing is limited to a single
     * video.
     */
    private boolean mVideoType;

    private ImageVideoAdapter imageVideoAdapter;
    /**
     * File paths of checked items, added in step with mSelList; deletion before Android 11, rename
     * and sharing read these.
     */
    private List<String> mPathList;
    /**
     * URI strings of checked items; the Android 11+ delete request and the info popup parse these.
     */
    private List<String> mSelList;
    /**
     * Range anchors, where -1 means unset. After a completed range they hold its lower and upper
     * positions.
     */
    private int firstSelected = -1;
    private int secondSelected = -1;

    /**
     * Matched in onActivityResult to finish the system delete request.
     */
    public final int REQUEST_CODE_DELETE_IMAGE = 1000;

    /**
     * Leaves edit mode and resets every selection aid: both lists, the info and rename buttons,
     * range mode, the anchors and each item's check. The cancel button calls it, and so does each
     * finished delete or rename.
     */
    private void cancelEdit() {
        mSelList.clear();
        mPathList.clear();
        mDataBinding.tvInfo.setSelected(false);
        mDataBinding.tvInfo.setEnabled(false);
        mDataBinding.tvRename.setSelected(false);
        mDataBinding.tvRename.setEnabled(false);

        mDataBinding.rlTitle.setVisibility(View.VISIBLE);
        mDataBinding.rlEditTitle.setVisibility(View.GONE);
        imageVideoAdapter.editMode = false;
        imageVideoAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);

        // True: the next interval tap turns range selection on (false made that tap a no-op).
        mClickInterval = true;
        mDataBinding.tvInterval.setSelected(false);
        imageVideoAdapter.intervalMode = false;
        firstSelected = secondSelected = -1;
        // unSelectAllFile also sets mClickAll back to true, so the next select-all tap selects
        // everything.
        unSelectAllFile();
    }

    /**
     * Only switches the UI and the adapter into edit mode; it leaves the selection state as it
     * was.
     */
    private void clickEdit() {
        mDataBinding.rlTitle.setVisibility(View.GONE);
        mDataBinding.rlEditTitle.setVisibility(View.VISIBLE);
        imageVideoAdapter.editMode = true;
        imageVideoAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.VISIBLE);
    }

    public static ImageVideoAdapter getImageVideoAdapter(PicVideoManagerActivity activity) {
        return activity.imageVideoAdapter;
    }

    /**
     * Runs PicVideoLoadCallback through RxUtil with this activity after showing a loading dialog;
     * it is called on start, after a delete and after a rename.
     */
    private void getData() {
        showDialog(getString(R.string.loading_media));
        RxUtil.create(new PicVideoLoadCallback(this));
    }

    public static List<String> getSelList(PicVideoManagerActivity activity) {
        return activity.mSelList;
    }

    /**
     * Each tap starts from a cleared selection. The first tap checks only the tapped item, the
     * second orders the two positions and checks the whole span, and a tap after a finished range
     * starts a new one. Example: taps at 5 then 2 check items 2 to 5 (four items), and a third tap
     * at 7 leaves only item 7 checked. Info and rename stay disabled here because unSelectAllFile
     * turns them off.
     */
    private void handleRangeSelection(int position) {
        unSelectAllFile();
        if (firstSelected == -1) {
            firstSelected = position;
            // The loop runs once, since firstSelected now equals position, so only the tapped item
            // is added.
            for (int i = position; i <= firstSelected; i++) {
                imageVideoAdapter.getItem(i).setChecked(true);
                mSelList.add(imageVideoAdapter.getItem(position).getUri());
                mPathList.add(imageVideoAdapter.getItem(position).getPath());
            }
        } else {
            if (secondSelected == -1) {
                secondSelected = position;
                // Taking the lower and upper of the two positions lets the user tap the range ends
                // in either order.
                int lower = firstSelected > position ? position : firstSelected;
                int upper = firstSelected > position ? firstSelected : position;
                firstSelected = lower;
                secondSelected = upper;
                for (int i = firstSelected; i <= secondSelected; i++) {
                    imageVideoAdapter.getItem(i).setChecked(true);
                    mSelList.add(imageVideoAdapter.getItem(i).getUri());
                    mPathList.add(imageVideoAdapter.getItem(i).getPath());
                }
            } else {
                // Starts a new range anchored at this tap; again only this one item is checked.
                firstSelected = position;
                secondSelected = -1;
                for (int i = position; i <= firstSelected; i++) {
                    imageVideoAdapter.getItem(i).setChecked(true);
                    mSelList.add(imageVideoAdapter.getItem(position).getUri());
                    mPathList.add(imageVideoAdapter.getItem(position).getPath());
                }
            }
        }
    }

    /**
     * Returns true as soon as any item is checked; delete and share depend on it.
     */
    private boolean hasSelFile() {
        for (SelectMediaEntity item : imageVideoAdapter.getData()) {
            if (item.isChecked()) return true;
        }
        return false;
    }

    /**
     * Any unchecked item leaves the button unhighlighted, so the next tap selects all. If every
     * item is checked, which includes an empty grid, the button is highlighted and the next tap
     * clears.
     */
    private void hasSelectAll() {
        for (SelectMediaEntity item : imageVideoAdapter.getData()) {
            if (!item.isChecked()) {
                mClickAll = true;
                mDataBinding.tvSelectAll.setSelected(false);
                return;
            }
        }
        mClickAll = false;
        mDataBinding.tvSelectAll.setSelected(true);
    }

    public static boolean isVideoType(PicVideoManagerActivity activity) {
        return activity.mVideoType;
    }

    public static void cancelEditOf(PicVideoManagerActivity activity) {
        activity.cancelEdit();
    }

    public static void reloadDataOf(PicVideoManagerActivity activity) {
        activity.getData();
    }

    /**
     * Clears both lists before refilling them, so no entry is duplicated, then checks every item
     * without redrawing the grid. Info and rename are disabled because they need exactly one
     * selection.
     */
    private void selectAllFile() {
        mDataBinding.tvInfo.setSelected(false);
        mDataBinding.tvInfo.setEnabled(false);
        mDataBinding.tvRename.setSelected(false);
        mDataBinding.tvRename.setEnabled(false);
        mClickAll = false;
        mSelList.clear();
        mPathList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (SelectMediaEntity item : imageVideoAdapter.getData()) {
            mSelList.add(item.getUri());
            mPathList.add(item.getPath());
            item.setChecked(true);
        }
    }

    /**
     * On Android 11 and later the files go through a MediaStore delete request that the system
     * asks the user to confirm. The outcome arrives in onActivityResult under
     * REQUEST_CODE_DELETE_IMAGE, which also dismisses the dialog shown here. Older versions show a
     * confirmation and delete each selected path directly.
     */
    private void showDeleteDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showDialog(getString(R.string.deleting));
            List<Uri> uris = new ArrayList<>();
            for (int i = 0; i < mSelList.size(); i++) {
                uris.add(Uri.parse(mSelList.get(i)));
            }
            PendingIntent deleteRequest = MediaStore.createDeleteRequest(mContext.getContentResolver(), uris);
            try {
                startIntentSenderForResult(deleteRequest.getIntentSender(), REQUEST_CODE_DELETE_IMAGE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
            }
        } else {
            DialogUtil.asConfirm(mContext, getString(R.string.delete_selected_title),
                    getString(R.string.delete_cannot_undo), () -> {
                        // Runs only once the user confirms; cancelEdit clears the lists before
                        // getData reloads the grid.
                        for (String path : mPathList) {
                            FileUtils.delete(path);
                        }
                        ToastUtils.showShort(R.string.deleted_toast);
                        cancelEdit();
                        getData();
                    }).show();
        }
    }

    /**
     * Converts the first selected URI to a file and gives its path to the popup; the caller allows
     * this only when exactly one path is selected.
     */
    private void showInfoPopup() {
        InfoPopup infoPopup = new InfoPopup(mContext);
        infoPopup.path = UriUtils.uri2File(Uri.parse(mSelList.get(0))).getPath();
        new XPopup.Builder(mContext).hasShadowBg(true).dismissOnTouchOutside(true).isDestroyOnDismiss(true).asCustom(infoPopup).show();
    }

    /**
     * Renames the single selected file in its folder from the typed text, e.g. IMG_01.jpg with the
     * input "beach" becomes beach.jpg.
     */
    private void showRenamePopup() {
        CreateFolderPopup renamePopup = new CreateFolderPopup(mContext);
        renamePopup.name = getString(R.string.rename_title);
        renamePopup.setListener(content -> {
            // Keeps the extension, as the app's other renames do; a bare name left the file typeless.
            String ext = FileUtils.getFileExtension(mPathList.get(0));
            FileUtils.rename(mPathList.get(0), ext.isEmpty() ? content : content + "." + ext);
            getData();
            // cancelEdit runs only after the rename has read mPathList, because it clears that
            // list.
            cancelEdit();
        });
        new XPopup.Builder(mContext).hasShadowBg(true).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asCustom(renamePopup).show();
    }

    /**
     * isVideo true opens the video grid and false opens the image grid. The value sets the title
     * and the share rules.
     */
    public static void start(Context context, boolean isVideo) {
        // The boolean goes into the "type" extra that initView reads back.
        Intent intent = IntentUtil.getIntent(context, PicVideoManagerActivity.class);
        intent.putExtra("type", isVideo);
        context.startActivity(intent);
    }

    /**
     * Clears both lists and every item's check and sets mClickAll so the next select-all tap
     * selects everything. It does not redraw the grid itself.
     */
    private void unSelectAllFile() {
        mDataBinding.tvInfo.setSelected(false);
        mDataBinding.tvInfo.setEnabled(false);
        mDataBinding.tvRename.setSelected(false);
        mDataBinding.tvRename.setEnabled(false);

        mSelList.clear();
        mPathList.clear();
        mClickAll = true;

        mDataBinding.tvSelectAll.setSelected(false);
        for (SelectMediaEntity item : imageVideoAdapter.getData()) {
            item.setChecked(false);
        }
    }

    @Override
    public int onCreate() {
        return 2131558479;
    }

    @Override
    public void initView() {
        // The lists are created before any tap handler can reach them.
        mPathList = new ArrayList<>();
        mSelList = new ArrayList<>();
        // Falls back to the image grid when the extra is missing.
        mVideoType = getIntent().getBooleanExtra("type", false);
        // True: the first interval tap turns range selection on (false made that tap a no-op).
        mClickInterval = true;
        mClickAll = true;
        imageVideoAdapter = new ImageVideoAdapter();
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvList.setAdapter(imageVideoAdapter);
        imageVideoAdapter.setOnItemClickListener(this);

        mDataBinding.tvTitle.setText(getString(mVideoType ? R.string.title_videos : R.string.title_photos));
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvInfo.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);

        // Info and rename start disabled until exactly one item is selected.
        mDataBinding.tvInfo.setSelected(false);
        mDataBinding.tvInfo.setEnabled(false);
        mDataBinding.tvRename.setSelected(false);
        mDataBinding.tvRename.setEnabled(false);
        mDataBinding.tvInterval.setOnClickListener(this);

    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DELETE_IMAGE) {
            if (resultCode == RESULT_OK) {
                ToastUtils.showShort(R.string.deleted_toast);
                cancelEdit();
                getData();
            } else {
                ToastUtils.showShort(R.string.delete_not_done);
            }
            dismissDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too close together are dropped before any handling.
        if (FastClickUtil.isFastClick()) return;

        // The title acts as a back button; other views go to the base class handler.
        if (v.getId() == R.id.tvTitle) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivEdit: {
                // Edit mode is refused when the grid has no items.
                if (!CollectionUtils.isEmpty(imageVideoAdapter.getData())) {
                    clickEdit();
                } else {
                    ToastUtils.showShort(R.string.no_files_to_edit);
                }

                break;
            }
            case R.id.tvCancel: {
                cancelEdit();
                break;
            }
            case R.id.tvDelete: {
                if (hasSelFile()) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showShort(R.string.nothing_selected);
                }

                break;
            }

            case R.id.tvDetail: {
                // The info popup needs exactly one selected path.
                if (mPathList.size() == 1) {
                    showInfoPopup();
                } else {
                    ToastUtils.showShort(R.string.info_one_only);
                }
                break;
            }
            case R.id.tvRename: {
                // Rename does nothing, without a message, unless exactly one path is selected.
                if (mPathList.size() == 1) {
                    showRenamePopup();
                }
                break;
            }
            case R.id.tvSharing: {
                if (hasSelFile()) {
                    // Videos can be shared only one at a time, while images are all shared
                    // together by path.
                    if (mVideoType) {
                        if (mPathList.size() == 1) {
                            IntentUtil.shareVideo(mContext, mPathList.get(0));
                        } else {
                            ToastUtils.showShort(R.string.share_one_video_only);
                        }
                    } else {
                        IntentUtil.shareImagesPath(mContext, mPathList);
                    }
                } else {
                    ToastUtils.showShort(R.string.nothing_selected);
                }

                break;
            }
            case R.id.tvSelectAll: {
                // mClickAll decides whether this tap selects or clears; neither helper redraws, so
                // the adapter is notified here.
                if (!CollectionUtils.isEmpty(imageVideoAdapter.getData())) {
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    imageVideoAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(getString(R.string.no_files_to_select));
                }

                break;
            }
            case R.id.tvInterval: {
                // Toggles range mode without touching the current selection; the anchors keep
                // their values until the next range tap or cancelEdit.
                if (mClickInterval) {
                    mClickInterval = false;
                    mDataBinding.tvInterval.setSelected(true);
                    imageVideoAdapter.intervalMode = true;
                } else {
                    mClickInterval = true;
                    mDataBinding.tvInterval.setSelected(false);
                    imageVideoAdapter.intervalMode = false;
                }

                break;
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // In edit mode a tap changes the selection; otherwise it opens a preview.
        if (imageVideoAdapter.editMode) {
            if (imageVideoAdapter.intervalMode) {
                handleRangeSelection(position);
            } else {
                // Unchecking removes the path and the URI by value, taking out the first matching
                // entry of each.
                if (imageVideoAdapter.getItem(position).isChecked()) {
                    imageVideoAdapter.getItem(position).setChecked(false);
                    mPathList.remove(imageVideoAdapter.getItem(position).getPath());
                    mSelList.remove(imageVideoAdapter.getItem(position).getUri());
                } else {
                    imageVideoAdapter.getItem(position).setChecked(true);
                    mPathList.add(imageVideoAdapter.getItem(position).getPath());
                    mSelList.add(imageVideoAdapter.getItem(position).getUri());
                }
                // Info and rename are enabled only with exactly one selection: checking a second
                // item disables them, and unchecking it enables them again.
                if (mSelList.size() == 1) {
                    mDataBinding.tvInfo.setSelected(true);
                    mDataBinding.tvInfo.setEnabled(true);
                    mDataBinding.tvRename.setSelected(true);
                    mDataBinding.tvRename.setEnabled(true);
                } else {
                    mDataBinding.tvInfo.setSelected(false);
                    mDataBinding.tvInfo.setEnabled(false);
                    mDataBinding.tvRename.setSelected(false);
                    mDataBinding.tvRename.setEnabled(false);
                }
            }
            imageVideoAdapter.notifyDataSetChanged();
            // Keeps the select-all button and mClickAll in step with the new checks.
            hasSelectAll();
        } else {
            // Paths that MimeUtils judges to be video open the video preview; all others open the
            // picture preview.
            if (MimeUtils.isVideoMimeType(imageVideoAdapter.getItem(position).getPath())) {
                VideoPreviewActivity.start(mContext, imageVideoAdapter.getItem(position).getPath());
            } else {
                PicPreviewActivity.start(mContext, imageVideoAdapter.getItem(position).getPath());
            }
        }
    }
}
