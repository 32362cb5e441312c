/*
 * Lists document files of eight MIME-style types, loaded by NewFileLoadCallback, and lets the user
 * act on them one at a time through a row popup or in an edit mode with multi-select. Selection is
 * kept in two places that must agree: each MediaInfo's selected flag, which the adapter draws, and
 * mPathList, the paths the bottom actions read. Tapping edit shows the edit title bar and bottom
 * bar. cancelEdit undoes all of it and clears both selection stores, the range anchors and range
 * mode.
 */
package app.activity;

import flc.ast.R;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.valtaza.usersysui.lib.vip.CallbackAdapter;

import app.adapter.MediaFileAdapter;
import app.binding.NewFileBinding;
import app.webui.MultiCallback;

import flc.ast.BaseAc;
import flc.ast.popup.AudioEditPopup;
import flc.ast.popup.CreateFolderPopup;
import flc.ast.popup.InfoPopup;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class NewFileActivity extends BaseAc<NewFileBinding> {

    /**
     * Holds the listed files; its editMode and rangeSelectMode flags are set by this activity and
     * read by the item tap handler.
     */
    private MediaFileAdapter mDocAdapter;
    /**
     * Item taps read mDocAdapter.rangeSelectMode to choose range selection; this flag only picks which
     * branch the next tvInterval tap takes.
     */
    private boolean mClickInterval;
    /**
     * True when the next select-all tap selects everything, false when it clears; hasSelectAll
     * recomputes it after each item tap.
     */
    private boolean mClickAll;
    /**
     * Range anchors as adapter positions, with -1 meaning unset; after a completed range
     * firstSelected is the lower end and secondSelected the higher.
     */
    private int firstSelected = -1;
    private int secondSelected = -1;
    /**
     * Paths of the selected files, in the order they were added.
     */
    private List<String> mPathList;

    // Static entry points used by the popup listeners and dialogs of this screen
    public static MediaFileAdapter getDocAdapter(NewFileActivity activity) {
        return activity.mDocAdapter;
    }

    public static List<String> getPathList(NewFileActivity activity) {
        return activity.mPathList;
    }

    /**
     * Returns the same list object as getPathList, so a caller that changes it changes the
     * activity's selection.
     */
    public static List<String> getSelectedPaths(NewFileActivity activity) {
        return activity.mPathList;
    }

    public static void callShowRenamePopup(NewFileActivity activity, int position) {
        activity.showRenamePopup(position);
    }

    public static void callDeleteDocPopup(NewFileActivity activity, int position) {
        activity.deleteDocPopup(position);
    }

    public static void callShowInfoPopup(NewFileActivity activity, int position) {
        activity.showInfoPopup(position);
    }

    public static void callCancelEdit(NewFileActivity activity) {
        activity.cancelEdit();
    }

    public static void callGetData(NewFileActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return 2131558476;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        // Created before any listener is attached, since every tap handler adds to or clears it.
        mPathList = new ArrayList<>();
        // True: the next interval tap turns range selection on.
        mClickInterval = true;
        mClickAll = true;
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvInfo.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        // Info and rename start disabled; only a single-row tap that leaves exactly one path
        // selected enables them.
        mDataBinding.tvInfo.setSelected(false);
        mDataBinding.tvInfo.setEnabled(false);
        mDataBinding.tvRename.setSelected(false);
        mDataBinding.tvRename.setEnabled(false);
        mDataBinding.tvInterval.setOnClickListener(this);
        mDataBinding.tvTitle.setOnClickListener(this);
        mDocAdapter = new MediaFileAdapter();
        mDataBinding.rvDoc.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvDoc.setAdapter(mDocAdapter);
        mDocAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Fast repeat taps are ignored for every view, back included; other views go to the base
        // class.
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.tvTitle) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivEdit) {
            // Edit mode opens only when the adapter has rows; otherwise a toast explains why.
            if (!CollectionUtils.isEmpty(mDocAdapter.getData())) {
                clickEdit();
            } else {
                ToastUtils.showShort(R.string.no_files_to_edit);
            }
        } else if (id == R.id.tvCancel) {
            cancelEdit();
        } else if (id == R.id.tvDelete) {
            if (hasSelFile()) {
                showDeleteDialog();
            } else {
                ToastUtils.showShort(R.string.nothing_selected);
            }
        } else if (id == R.id.tvSharing) {
            if (hasSelFile()) {
                // Sharing handles exactly one path; with two or more selected it only shows a
                // toast.
                if (mPathList.size() == 1) {
                    IntentUtil.shareAudio(mContext, mPathList.get(0));
                } else {
                    ToastUtils.showShort(R.string.share_one_only);
                }
            } else {
                ToastUtils.showShort(R.string.nothing_selected);
            }
        } else if (id == R.id.tvRename) {
            // Rename acts on the one selected path, so the tap does nothing unless mPathList holds
            // exactly one entry.
            if (mPathList.size() == 1) {
                showRenamePopup();
            }
        } else if (id == R.id.tvSelectAll) {
            if (!CollectionUtils.isEmpty(mDocAdapter.getData())) {
                // mClickAll alternates this button between select-all and clear-all; the notify
                // afterwards redraws every row's check state.
                if (mClickAll) {
                    selectAllFile();
                } else {
                    unSelectAllFile();
                }
                mDocAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(getString(R.string.no_files_to_select));
            }
        } else if (id == R.id.tvDetail) {
            if (mPathList.size() == 1) {
                // showInfoPopup reads mPathList's first entry, which this size check guarantees
                // exists.
                showInfoPopup();
            }
        } else if (id == R.id.tvInterval) {
            // Toggles range selection mode
            if (mClickInterval) {
                mClickInterval = false;
                mDataBinding.tvInterval.setSelected(true);
                mDocAdapter.rangeSelectMode = true;
            } else {
                mClickInterval = true;
                mDataBinding.tvInterval.setSelected(false);
                mDocAdapter.rangeSelectMode = false;
            }
        }
    }

    /**
     * Hides the normal title, shows the edit title, switches the adapter to edit mode, redraws all
     * rows and reveals the bottom action bar.
     */
    private void clickEdit() {
        mDataBinding.rlTitle.setVisibility(View.GONE);
        mDataBinding.rlEditTitle.setVisibility(View.VISIBLE);
        mDocAdapter.editMode = true;
        mDocAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.VISIBLE);
    }

    /**
     * After this call no row and no path is selected and range mode is off; unSelectAllFile at the
     * end also resets every row flag and the select-all button.
     */
    private void cancelEdit() {
        mPathList.clear();
        mDataBinding.tvInfo.setSelected(false);
        mDataBinding.tvInfo.setEnabled(false);
        mDataBinding.tvRename.setSelected(false);
        mDataBinding.tvRename.setEnabled(false);
        mDataBinding.rlTitle.setVisibility(View.VISIBLE);
        mDataBinding.rlEditTitle.setVisibility(View.GONE);
        mDocAdapter.editMode = false;
        mDocAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
        // True: the next interval tap turns range selection on.
        mClickInterval = true;
        mDataBinding.tvInterval.setSelected(false);
        mDocAdapter.rangeSelectMode = false;
        firstSelected = secondSelected = -1;
        unSelectAllFile();
    }

    /**
     * Rebuilds mPathList from scratch so it holds each row's path once, in adapter order. Info and
     * rename are disabled even when the list has only one file, and rows are not redrawn here, so
     * the caller notifies the adapter.
     */
    private void selectAllFile() {
        mDataBinding.tvInfo.setSelected(false);
        mDataBinding.tvInfo.setEnabled(false);
        mDataBinding.tvRename.setSelected(false);
        mDataBinding.tvRename.setEnabled(false);
        mClickAll = false;
        mPathList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            mPathList.add(mediaInfo.getPath());
            mediaInfo.setSelected(true);
        }
    }

    /**
     * Syncs the select-all button with the rows. Any unselected row means the next tap selects
     * all; if every row is selected, or there are no rows, the next tap clears. Example: 3 rows
     * with 2 selected leaves mClickAll true.
     */
    private void hasSelectAll() {
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            if (!mediaInfo.isSelected()) {
                mClickAll = true;
                mDataBinding.tvSelectAll.setSelected(false);
                return;
            }
        }
        mClickAll = false;
        mDataBinding.tvSelectAll.setSelected(true);
    }

    /**
     * Clears both selection stores and turns the button back to select-all; it does not redraw
     * rows, so callers notify the adapter.
     */
    private void unSelectAllFile() {
        mDataBinding.tvInfo.setSelected(false);
        mDataBinding.tvInfo.setEnabled(false);
        mDataBinding.tvRename.setSelected(false);
        mDataBinding.tvRename.setEnabled(false);
        mPathList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            mediaInfo.setSelected(false);
        }
    }

    /**
     * Checks the per-row flags, not mPathList; it returns true at the first selected row and false
     * for an empty list.
     */
    private boolean hasSelFile() {
        List<MediaInfo> data = mDocAdapter.getData();
        for (MediaInfo datum : data) {
            if (datum.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the scanning dialog and hands the type list to NewFileLoadCallback through RxUtil;
     * this method does not dismiss the dialog.
     */
    private void getData() {
        showDialog(getString(R.string.scanning_files));
        ArrayList<String> list = new ArrayList<>();
        list.add("application/doc");
        list.add("application/docx");
        list.add("application/xls");
        list.add("application/xlsx");
        list.add("application/ppt");
        list.add("application/pptx");
        list.add("application/pdf");
        list.add("application/txt");
        RxUtil.create(new NewFileLoadCallback(this, list));
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Outside edit mode a tap opens the row's action popup anchored at the tapped view.
        if (mDocAdapter.editMode) {
            if (mDocAdapter.rangeSelectMode) {
                handleRangeSelection(position);
            } else {
                // Toggle: the row flag and mPathList change together, the path being removed by
                // value.
                if (mDocAdapter.getItem(position).isSelected()) {
                    mDocAdapter.getItem(position).setSelected(false);
                    mPathList.remove(mDocAdapter.getItem(position).getPath());
                } else {
                    mDocAdapter.getItem(position).setSelected(true);
                    mPathList.add(mDocAdapter.getItem(position).getPath());
                }
                // Info and rename are enabled only while exactly one path is selected; for
                // example, selecting a second row turns them off and deselecting it turns them
                // back on.
                if (mPathList.size() == 1) {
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
            // Both branches redraw all rows and then refresh the select-all button. In range mode
            // info and rename stay disabled, because handleRangeSelection starts with
            // unSelectAllFile.
            mDocAdapter.notifyDataSetChanged();
            hasSelectAll();
        } else {
            showAudioEditPopup(view, position);
        }
    }

    // Range selection: the first tap marks one end, the second tap selects everything in between
    private void handleRangeSelection(int position) {
        // Each range tap starts from an empty selection, so the result reflects only the current
        // anchors.
        unSelectAllFile();
        // First tap: the loop runs from position to firstSelected, which are equal, so only the
        // tapped row is selected.
        if (firstSelected == -1) {
            firstSelected = position;
            for (int i = position; i <= firstSelected; i++) {
                mDocAdapter.getItem(i).setSelected(true);
                mPathList.add(mDocAdapter.getItem(i).getPath());
            }
        } else {
            // Second tap: the anchors are swapped if needed so that firstSelected is not greater
            // than secondSelected, then every row between them, inclusive, is selected. Example:
            // taps at 5 then 2 give firstSelected 2 and secondSelected 5, selecting rows 2 through
            // 5.
            if (secondSelected == -1) {
                secondSelected = position;
                if (firstSelected > secondSelected) {
                    secondSelected = firstSelected;
                    firstSelected = position;
                }
                for (int i = firstSelected; i <= secondSelected; i++) {
                    mDocAdapter.getItem(i).setSelected(true);
                    mPathList.add(mDocAdapter.getItem(i).getPath());
                }
            } else {
                // A tap after a completed range starts a new range at the tapped row, selecting
                // only that row and clearing the second anchor.
                firstSelected = position;
                secondSelected = -1;
                for (int i = position; i <= firstSelected; i++) {
                    mDocAdapter.getItem(i).setSelected(true);
                    mPathList.add(mDocAdapter.getItem(i).getPath());
                }
            }
        }
    }

    private void showDeleteDialog() {
        DialogUtil.asConfirm(mContext, getString(R.string.delete_selected_title), getString(R.string.delete_cannot_undo), new MultiCallback(this, 6)).show();
    }

    private void showAudioEditPopup(View view, int position) {
        AudioEditPopup audioEditPopup = new AudioEditPopup(mContext);
        // The listener carries this row's position for whichever action is picked in the popup.
        audioEditPopup.setListener(new NewFileItemListener(this, position));
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .atView(view)
                .asCustom(audioEditPopup)
                .show();
    }

    /**
     * Edit-mode rename for the single path in mPathList; CallbackAdapter receives the popup's
     * result, and outside taps do not close the popup.
     */
    private void showRenamePopup() {
        CreateFolderPopup renamePopup = new CreateFolderPopup(mContext);
        renamePopup.name = getString(R.string.rename_title);
        renamePopup.setListener(new CallbackAdapter(this, 9));
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(renamePopup)
                .show();
    }

    /**
     * Same rename popup, but the listener carries the row position instead of relying on
     * mPathList.
     */
    private void showRenamePopup(int position) {
        CreateFolderPopup renamePopup = new CreateFolderPopup(mContext);
        renamePopup.name = getString(R.string.rename_title);
        renamePopup.setListener(new NewFileItemListener(this, position));
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(renamePopup)
                .show();
    }

    private void showInfoPopup() {
        InfoPopup infoPopup = new InfoPopup(mContext);
        infoPopup.path = mPathList.get(0);
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(infoPopup)
                .show();
    }

    private void showInfoPopup(int position) {
        InfoPopup infoPopup = new InfoPopup(mContext);
        // Shows details for the row at position, whatever is selected in edit mode.
        infoPopup.path = mDocAdapter.getItem(position).getPath();
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(infoPopup)
                .show();
    }

    private void deleteDocPopup(int position) {
        new XPopup.Builder(mContext)
                .asConfirm(getString(R.string.delete_file_title), getString(R.string.delete_cannot_undo), new NewFileItemListener(this, position))
                .show();
    }
}
