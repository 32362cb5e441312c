/*
 * Lists documents found by a background loader in a vertical list, and lets the user open them or,
 * in an edit mode, select several to share, rename, inspect or delete. Selection is kept in two
 * places: each MediaInfo's selected flag drives what the adapter draws, and mPathList holds the
 * chosen paths for the actions and for the dialogs that read it through the static accessors. Edit
 * mode and range mode are flags on the adapter (editMode, rangeSelectMode), and clickEdit and
 * cancelEdit switch them together with the toolbar views. Item taps go through
 * onItemClickCallback, toolbar taps through onClickCallback, and reload re-runs the document
 * query.
 */
package app.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.valtaza.usersysui.lib.vip.CallbackAdapter;

import app.adapter.MediaFileAdapter;
import app.binding.ActivityDocManagerBinding;
import app.webui.MultiCallback;
import listener.DeleteConfirmListener;

import flc.ast.BaseAc;
import flc.ast.R;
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

public class DocManagerActivity extends BaseAc<ActivityDocManagerBinding> {
    /**
     * Paths of the selected documents in the order they were picked, kept alongside each item's
     * selected flag and read by the delete, share, rename and info actions.
     */
    private List<String> mPathList;
    private boolean mClickInterval;
    private boolean mClickAll;

    /**
     * Adapter whose data is the loaded document list; this activity switches its editMode and
     * rangeSelectMode fields directly.
     */
    private MediaFileAdapter mDocAdapter;

    /**
     * Anchors for range selection, where -1 means no anchor is set. They are set by
     * handleRangeSelection and cleared by cancelEdit.
     */
    private int firstSelected = -1;
    private int secondSelected = -1;

    // Static entry points used by the popup listeners and dialogs of this screen
    public static MediaFileAdapter getDocAdapter(DocManagerActivity activity) {
        return activity.mDocAdapter;
    }

    /**
     * Returns the field itself, so callers read and change the same selection this activity uses.
     */
    public static List<String> getSelectedPaths(DocManagerActivity activity) {
        return activity.mPathList;
    }

    public static void invokeAudioEditPopup(DocManagerActivity activity, View view, int position) {
        activity.showAudioEditPopup(view, position);
    }

    public static void invokeRenamePopup(DocManagerActivity activity, int position) {
        activity.showRenamePopup(position);
    }

    public static void invokeDeleteDocPopup(DocManagerActivity activity, int position) {
        activity.deleteDocPopup(position);
    }

    public static void invokeInfoPopup(DocManagerActivity activity, int position) {
        activity.showInfoPopup(position);
    }

    public static void resetSelection(DocManagerActivity activity) {
        activity.cancelEdit();
    }

    /**
     * Runs getData again, which shows the loading dialog and starts a fresh query.
     */
    public static void reload(DocManagerActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_doc_manager;
    }

    @Override
    public void initView() {
        // Created here, before any click can reach the handlers that read it.
        mPathList = new ArrayList<>();

        // mClickAll true means the next select-all tap selects everything; false means it clears
        // everything.
        // True: the next interval tap turns range selection on.
        mClickInterval = true;
        mClickAll = true;
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvSharing.setOnClickListener(this);
        mDataBinding.tvDetail.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivInfo.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        // Share and info start disabled; single-item taps enable them only while exactly one item
        // is selected.
        mDataBinding.ivShare.setSelected(false);
        mDataBinding.ivShare.setEnabled(false);
        mDataBinding.ivInfo.setSelected(false);
        mDataBinding.ivInfo.setEnabled(false);
        mDataBinding.tvInterval.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDocAdapter = new MediaFileAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mDocAdapter);
        mDocAdapter.setOnItemClickListener(this);
        mDocAdapter.setOnItemLongClickListener(new MultiCallback(this, 3));
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // Shows the loading dialog, then hands the document MIME types to a DocLoader built with
        // this activity, which RxUtil runs.
        showDialog(getString(R.string.loading_txt));
        ArrayList<String> mimeTypeList = new ArrayList<>();
        mimeTypeList.add("application/doc");
        mimeTypeList.add("application/docx");
        mimeTypeList.add("application/xls");
        mimeTypeList.add("application/xlsx");
        mimeTypeList.add("application/ppt");
        mimeTypeList.add("application/pptx");
        mimeTypeList.add("application/pdf");
        mimeTypeList.add("application/txt");

        RxUtil.create(new DocLoader(this, mimeTypeList));
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the previous one is dropped. The title acts as back, and
        // every other view goes to the base class.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.tvTitle) {
                onBackPressed();
                return;
            }
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {

        switch (v.getId()) {
            case R.id.ivEdit:
                // Edit mode is entered only when there is something to select.
                if (!CollectionUtils.isEmpty(mDocAdapter.getData())) {
                    clickEdit();
                } else {
                    ToastUtils.showShort(R.string.no_file);
                }
                break;
            case R.id.tvSelectAll:
                if (!CollectionUtils.isEmpty(mDocAdapter.getData())) {
                    // mClickAll picks the direction, and both helpers flip it, so taps alternate;
                    // notifyDataSetChanged then redraws the new flags.
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    mDocAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(getString(R.string.no_sel_file));
                }
                break;
            case R.id.tvDetail:
                // Detail and rename act only with exactly one path selected, and otherwise do
                // nothing without a toast.
                if (mPathList.size() == 1) {
                    showInfoPopup();
                }
                break;
            // mClickInterval and rangeSelectMode always end up opposite, so each tap toggles range
            // selection.
            case R.id.tvInterval:
                if (mClickInterval) {
                    mClickInterval = false;
                    mDataBinding.tvInterval.setSelected(true);
                    mDocAdapter.rangeSelectMode = true;
                } else {
                    mClickInterval = true;
                    mDataBinding.tvInterval.setSelected(false);
                    mDocAdapter.rangeSelectMode = false;
                }
                break;

            case R.id.tvDelete:
                // hasSelFile checks the items' flags, not mPathList.
                if (hasSelFile()) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showShort(R.string.no_selected);
                }
                break;
            case R.id.tvSharing:
                if (hasSelFile()) {
                    // Sharing needs exactly one file; with two or more a toast says so.
                    if (mPathList.size() == 1) {
                        IntentUtil.shareAudio(mContext, mPathList.get(0));
                    } else {
                        ToastUtils.showShort(R.string.only_select_one_file);
                    }
                } else {
                    ToastUtils.showShort(R.string.no_selected);
                }
                break;
            case R.id.tvRename:
                if (mPathList.size() == 1) {
                    showRenamePopup();
                }
                break;
            case R.id.tvCancel:
                cancelEdit();
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Outside edit mode a tap opens the document. Inside it, rangeSelectMode picks range selection
        // over toggling a single item.
        if (mDocAdapter.editMode) {
            if (mDocAdapter.rangeSelectMode) {
                handleRangeSelection(position);
            } else {
                // Toggles one item: the flag and the path list change together, so
                // mPathList.size() counts the selected items. Example: tap A and B, size 2, share
                // and info off; tap B again, size 1, both on.
                if (mDocAdapter.getItem(position).isSelected()) {
                    mDocAdapter.getItem(position).setSelected(false);
                    mPathList.remove(mDocAdapter.getItem(position).getPath());
                } else {
                    mDocAdapter.getItem(position).setSelected(true);
                    mPathList.add(mDocAdapter.getItem(position).getPath());
                }
                if (mPathList.size() == 1) {
                    mDataBinding.ivShare.setSelected(true);
                    mDataBinding.ivShare.setEnabled(true);
                    mDataBinding.ivInfo.setSelected(true);
                    mDataBinding.ivInfo.setEnabled(true);
                } else {
                    mDataBinding.ivShare.setSelected(false);
                    mDataBinding.ivShare.setEnabled(false);
                    mDataBinding.ivInfo.setSelected(false);
                    mDataBinding.ivInfo.setEnabled(false);
                }
            }
            // Redraws after either branch, then hasSelectAll syncs the select-all button with the
            // flags.
            mDocAdapter.notifyDataSetChanged();
            hasSelectAll();
        } else {
            IntentUtil.openDoc(mContext, mDocAdapter.getItem(position).getPath());
        }
    }

    /**
     * Each call starts from nothing selected, then applies a three-tap cycle on the anchors. The
     * first tap marks one item, the second marks the span between both taps inclusive, and the
     * third starts a new span at the tapped item. Example: tap 5, then 2; the anchors swap to 2
     * and 5, and items 2 to 5 (four items) are selected with their paths added. Because
     * unSelectAllFile runs first, share and info stay disabled in range mode.
     */
    private void handleRangeSelection(int position) {
        unSelectAllFile();

        if (firstSelected == -1) {
            // First click, set first selected position
            firstSelected = position;
            // firstSelected was just set to position, so the loop runs once and selects only the
            // tapped item.
            for (int i = position; i <= firstSelected; i++) {
                mDocAdapter.getItem(i).setSelected(true);
                mPathList.add(mDocAdapter.getItem(position).getPath());
            }
        } else if (secondSelected == -1) {
            // Second click, set second selected position
            secondSelected = position;
            if (firstSelected > position) {
                // If the first selection is larger than the second, swap them
                int temp = firstSelected;
                firstSelected = secondSelected;
                secondSelected = temp;
            }
            for (int i = firstSelected; i <= secondSelected; i++) {
                mDocAdapter.getItem(i).setSelected(true);
                mPathList.add(mDocAdapter.getItem(i).getPath());
            }
        } else {
            // Third click, reset and set new first selected position
            firstSelected = position;
            secondSelected = -1;
            // As on the first tap, this marks only the tapped item; the next tap closes a new span
            // from it.
            for (int i = position; i <= firstSelected; i++) {
                mDocAdapter.getItem(i).setSelected(true);
                mPathList.add(mDocAdapter.getItem(position).getPath());
            }
        }
    }

    /**
     * Leaves edit mode and resets all that edit mode set: paths, the share and info buttons, the
     * edit and cancel visibility, the bottom bar, range mode and both anchors. It then clears
     * every item's flag and the select-all state through unSelectAllFile.
     */
    private void cancelEdit() {
        mPathList.clear();
        mDataBinding.ivShare.setSelected(false);
        mDataBinding.ivShare.setEnabled(false);
        mDataBinding.ivInfo.setSelected(false);
        mDataBinding.ivInfo.setEnabled(false);
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
        mDataBinding.tvCancel.setVisibility(View.GONE);
        mDocAdapter.editMode = false;
        mDocAdapter.notifyDataSetChanged();
        mDataBinding.llFMBottom.setVisibility(View.GONE);
        // True: the next interval tap turns range selection on.
        mClickInterval = true;
        mDataBinding.tvInterval.setSelected(false);
        mDocAdapter.rangeSelectMode = false;
        firstSelected = secondSelected = -1;
        unSelectAllFile();
    }

    /**
     * Swaps the edit icon for cancel, shows the bottom bar and redraws with editMode on; any
     * existing selection is left as it is.
     */
    private void clickEdit() {
        mDataBinding.ivEdit.setVisibility(View.GONE);
        mDataBinding.tvCancel.setVisibility(View.VISIBLE);
        mDocAdapter.editMode = true;
        mDocAdapter.notifyDataSetChanged();
        mDataBinding.llFMBottom.setVisibility(View.VISIBLE);
    }


    /**
     * Shows details for the first selected path, which the tvDetail branch only reaches with
     * exactly one path selected.
     */
    private void showInfoPopup() {
        InfoPopup infoDialog = new InfoPopup(mContext);
        infoDialog.path = mPathList.get(0);
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(infoDialog)
                .show();
    }

    /**
     * Shows details for the item at position without touching the selection.
     */
    private void showInfoPopup(int position) {
        InfoPopup infoDialog = new InfoPopup(mContext);
        infoDialog.path = mDocAdapter.getItem(position).getPath();
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(infoDialog)
                .show();
    }

    /**
     * The confirm listener is bound to the item position, so it concerns that one item rather than
     * the current selection.
     */
    private void deleteDocPopup(int position) {
        new XPopup.Builder(mContext).asConfirm(getString(R.string.more_operation2), getString(R.string.you_want_delete_it), new DocItemActionListener(this, position)).show();
    }

    /**
     * Anchored at the tapped view with no dimmed background; its listener carries the item
     * position.
     */
    private void showAudioEditPopup(View view, int position) {
        AudioEditPopup audioEditPopup = new AudioEditPopup(mContext);
        audioEditPopup.setListener(new DocItemActionListener(this, position));
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .atView(view)
                .asCustom(audioEditPopup)
                .show();
    }

    /**
     * Renames one item by position; an outside tap does not dismiss it.
     */
    private void showRenamePopup(int position) {
        CreateFolderPopup renameDialog = new CreateFolderPopup(mContext);
        renameDialog.name = getString(R.string.rename);
        renameDialog.setListener(new DocItemActionListener(this, position));
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(renameDialog)
                .show();
    }

    /**
     * Toolbar rename for the single selected path; its listener is a DeleteConfirmListener built
     * with this activity rather than a position.
     */
    private void showRenamePopup() {
        CreateFolderPopup renameDialog = new CreateFolderPopup(mContext);
        renameDialog.name = getString(R.string.rename);
        renameDialog.setListener(new DeleteConfirmListener(this, 6));
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(renameDialog)
                .show();
    }

    /**
     * Puts every item's path into mPathList in list order, sets every flag and turns share and
     * info off; it does not redraw, so callers call notifyDataSetChanged.
     */
    private void selectAllFile() {
        mDataBinding.ivShare.setSelected(false);
        mDataBinding.ivShare.setEnabled(false);
        mDataBinding.ivInfo.setSelected(false);
        mDataBinding.ivInfo.setEnabled(false);
        mClickAll = false;
        mPathList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            mPathList.add(mediaInfo.getPath());
            mediaInfo.setSelected(true);
        }
    }

    /**
     * Clears mPathList and every flag and arms select-all again; it does not redraw by itself.
     */
    private void unSelectAllFile() {
        mDataBinding.ivShare.setSelected(false);
        mDataBinding.ivShare.setEnabled(false);
        mDataBinding.ivInfo.setSelected(false);
        mDataBinding.ivInfo.setEnabled(false);
        mPathList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            mediaInfo.setSelected(false);
        }
    }

    /**
     * With an empty list the loop never runs and allSelected stays true, so select-all shows as selected.
     */
    private void hasSelectAll() {
        // Stops at the first unselected item, so mClickAll ends up true exactly when some item is
        // unselected.
        boolean allSelected = true;
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            if (!mediaInfo.isSelected()) {
                allSelected = false;
                break;
            }
        }
        if (allSelected) {
            mClickAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        } else {
            mClickAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        }
    }

    /**
     * True as soon as one item's flag is set; false for an empty list.
     */
    private boolean hasSelFile() {
        boolean isSelFile = false;
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            if (mediaInfo.isSelected()) {
                isSelFile = true;
                break;
            }
        }
        return isSelFile;
    }

    /**
     * Asks for confirmation to delete the selection; the choice goes to a CallbackAdapter built
     * with this activity.
     */
    private void showDeleteDialog() {
        DialogUtil.asConfirm(mContext, getString(R.string.dialog_delete_tips),
                getString(R.string.you_want_delete_it), new CallbackAdapter(this, 6)).show();
    }
}
