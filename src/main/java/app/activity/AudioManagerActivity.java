/*
 * Shows a list of audio files that are loaded in the background. A tap plays or pauses one file,
 * and an edit mode lets the user select files to delete, share, inspect or rename. Loading goes
 * through RxUtil with an AudioLoader built on this activity. Popups and confirmations hand their
 * results to listener objects that hold the activity and reach its private state through the
 * static accessors. Selection is kept twice, as the selected flag on each AudioBean and as the
 * path list mPathList, and the selection methods below update both together.
 */
package app.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.AudioAdapter;
import app.binding.ActivityAudioManagerBinding;

import listener.DeleteConfirmListener;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.valtaza.usersysui.lib.vip.CallbackAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.popup.AudioEditPopup;
import flc.ast.popup.CreateFolderPopup;
import flc.ast.popup.InfoPopup;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.viewmodel.CreationExtras;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class AudioManagerActivity extends BaseAc<ActivityAudioManagerBinding> {

    /**
     * Holds the paths of the selected items in the order they were picked. Detail, rename and
     * share act on its single entry only when its size is 1.
     */
    private List<String> mPathList;
    /**
     * True when the next select-all tap should select every item, false when it should clear them;
     * hasSelectAll recomputes it after each row tap in edit mode.
     */
    private boolean mClickAll;
    private AudioPlayerImpl mAudioPlayer;
    /**
     * Adapter position of the row that is playing, or -1 when none. Tapping that same row again
     * pauses it and sets this back to -1.
     */
    private int playPos;

    private AudioAdapter audioAdapter;

    private boolean mClickInterval;

    /**
     * Anchors of interval selection, both -1 when no range has been started. After a second tap,
     * firstSelected holds the lower position and secondSelected the higher one.
     */
    private int firstSelected = -1;

    private int secondSelected = -1;

    // Accessors used by the listener classes of this package.
    public static AudioAdapter getAudioAdapter(AudioManagerActivity activity) {
        return activity.audioAdapter;
    }

    public static AudioPlayerImpl getPlayer(AudioManagerActivity activity) {
        return activity.mAudioPlayer;
    }

    public static List<String> getSelectedPaths(AudioManagerActivity activity) {
        return activity.mPathList;
    }

    public static int getPlayPos(AudioManagerActivity activity) {
        return activity.playPos;
    }

    /**
     * Sets playPos to -1 without touching the player or the adapter's highlighted row.
     */
    public static void resetPlayPos(AudioManagerActivity activity) {
        activity.playPos = -1;
    }

    public static void resetSelection(AudioManagerActivity activity) {
        activity.cancelEdit();
    }

    public static void callDeleteDocPopup(AudioManagerActivity activity, int index) {
        activity.deleteDocPopup(index);
    }

    public static void reload(AudioManagerActivity activity) {
        activity.getAudioData();
    }

    public static void callShowInfoPopup(AudioManagerActivity activity, int pos) {
        activity.showInfoPopup(pos);
    }

    public static void callShowRenamePopup(AudioManagerActivity activity, int position) {
        activity.showRenamePopup(position);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_manager;
    }

    @Override
    public void initView() {
        // Nothing is playing at start, so no row is highlighted.
        playPos = -1;
        mAudioPlayer = new AudioPlayerImpl();
        // The player's callbacks are routed to an AudioPlayListener that holds this activity.
        mAudioPlayer.setListener(new AudioPlayListener(this));

        mPathList = new ArrayList<>();
        // True: the next interval tap turns range selection on.
        mClickInterval = true;
        mClickAll = true;
        // Every button uses this activity as its listener, so taps pass through onClick, which
        // drops fast repeat taps.
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvSharing.setOnClickListener(this);
        mDataBinding.tvDetail.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        // Detail and rename start disabled because nothing is selected yet.
        mDataBinding.tvDetail.setSelected(false);
        mDataBinding.tvDetail.setEnabled(false);
        mDataBinding.tvRename.setSelected(false);
        mDataBinding.tvRename.setEnabled(false);
        mDataBinding.tvInterval.setOnClickListener(this);
        mDataBinding.tvTitle.setOnClickListener(this);

        audioAdapter = new AudioAdapter(R.layout.item_audio, 0);
        mDataBinding.rvAudio.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvAudio.setAdapter(audioAdapter);
        // A value of -1 means no row is shown as playing.
        audioAdapter.selectedPosition = -1;
        audioAdapter.setOnItemClickListener(this);
        // Registers the rb_choose view inside each row for child clicks, so a tap on it can be
        // told apart from a tap elsewhere in the row.
        audioAdapter.addChildClickViewIds(R.id.rb_choose);
        audioAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Uses getAudioData, the same path that reload takes.
        getAudioData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof AudioAdapter) {
            if (view.getId() == R.id.rb_choose) {
                // Tapping the playing row pauses it, and tapping another row starts that file;
                // only one playPos is kept, so the highlight moves. For example, with playPos 2, a
                // tap on row 2 pauses and sets -1, while a tap on row 4 plays item 4 and sets 4.
                if (playPos == position) {
                    mAudioPlayer.pause();
                    playPos = -1;
                } else {
                    mAudioPlayer.play(audioAdapter.getItem(position).getPath());
                    playPos = position;
                }
                audioAdapter.selectedPosition = playPos;
                // A full refresh is used because both the old and the new highlighted row must be
                // redrawn.
                audioAdapter.notifyDataSetChanged();
            } else {
                if (audioAdapter.editMode) {
                    if (audioAdapter.autoSelect) {
                        // Interval mode replaces the whole selection with a range, so the
                        // single-item toggle below is skipped.
                        handleRangeSelection(position);
                    } else {
                        // The toggle keeps the item's flag and mPathList in step: the path is
                        // removed when the flag goes off and added when it goes on.
                        if (audioAdapter.getItem(position).isSelected()) {
                            audioAdapter.getItem(position).setSelected(false);
                            mPathList.remove(audioAdapter.getItem(position).getPath());
                        } else {
                            audioAdapter.getItem(position).setSelected(true);
                            mPathList.add(audioAdapter.getItem(position).getPath());
                        }

                        // Info and rename only work on a single selected file
                        if (mPathList.size() == 1) {
                            mDataBinding.tvDetail.setSelected(true);
                            mDataBinding.tvDetail.setEnabled(true);
                            mDataBinding.tvRename.setSelected(true);
                            mDataBinding.tvRename.setEnabled(true);
                        } else {
                            mDataBinding.tvDetail.setSelected(false);
                            mDataBinding.tvDetail.setEnabled(false);
                            mDataBinding.tvRename.setSelected(false);
                            mDataBinding.tvRename.setEnabled(false);
                        }
                    }
                    audioAdapter.notifyDataSetChanged();
                    // Brings the select-all button and mClickAll in line with the flags now set.
                    hasSelectAll();
                } else {
                    // Outside edit mode, a row tap opens the action popup anchored at the tapped
                    // view.
                    showAudioEditPopup(view, position);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground; playPos is left unchanged.
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        // The title acts as a back button; every other view goes to the base class handler.
        if (v.getId() == R.id.tvTitle) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDetail:
                // Detail and rename need exactly one path. With zero or several paths the tap does
                // nothing, which matches their disabled state.
                if (mPathList.size() == 1) showInfoPopup();
                break;
            case R.id.tvCancel:
                cancelEdit();
                break;
            case R.id.tvRename:
                if (mPathList.size() == 1) showRenamePopup();
                break;
            case R.id.tvInterval:
                // Flips mClickInterval and the button's selected state; the adapter's autoSelect
                // then decides how the next row tap selects.
                if (mClickInterval) {
                    mClickInterval = false;
                    mDataBinding.tvInterval.setSelected(true);
                    audioAdapter.autoSelect = true;
                } else {
                    mClickInterval = true;
                    mDataBinding.tvInterval.setSelected(false);
                    audioAdapter.autoSelect = false;
                }
                break;
            case R.id.ivEdit:
                // Edit mode is entered only when the list has items; an empty list shows a hint
                // instead.
                if (!CollectionUtils.isEmpty(audioAdapter.getData())) {
                    clickEdit();
                } else {
                    ToastUtils.showShort(R.string.please_import_file);
                }
                break;
            case R.id.tvDelete:
                // Delete checks the per-item flags rather than mPathList before asking for
                // confirmation.
                if (hasSelFile()) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showShort(R.string.choose_file_hint);
                }
                break;
            case R.id.tvSharing:
                if (hasSelFile()) {
                    // Sharing works on one file only; with several files selected, a single-select
                    // hint is shown.
                    if (mPathList.size() == 1) {
                        IntentUtil.shareAudio(mContext, mPathList.get(0));
                    } else {
                        ToastUtils.showShort(R.string.single_select);
                    }
                } else {
                    ToastUtils.showShort(R.string.choose_file_hint);
                }
                break;
            case R.id.tvSelectAll:
                if (!CollectionUtils.isEmpty(audioAdapter.getData())) {
                    // mClickAll picks the direction, so repeated taps alternate between selecting
                    // all and clearing all.
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    audioAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(getString(R.string.tip_empty_audio));
                }
                break;
        }
    }

    /**
     * The popup is anchored at the tapped row and destroyed on dismiss. Its actions go to an
     * AudioItemActionListener bound to this position.
     */
    private void showAudioEditPopup(View v, int pos) {
        AudioEditPopup audioEditPopup = new AudioEditPopup(mContext);
        audioEditPopup.setListener(new AudioItemActionListener(this, pos));
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .atView(v)
                .asCustom(audioEditPopup)
                .show();
    }

    /**
     * Shows information for the row at pos, as requested from the row popup. The overload below
     * takes the path from the single selected entry instead.
     */
    private void showInfoPopup(int pos) {
        InfoPopup infoPopup = new InfoPopup(mContext);
        infoPopup.path = audioAdapter.getItem(pos).getPath();
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(infoPopup)
                .show();
    }

    private void showInfoPopup() {
        InfoPopup infoPopup = new InfoPopup(mContext);
        // Reads the only selected path; onClickCallback calls this only when mPathList has size 1.
        infoPopup.path = mPathList.get(0);
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(infoPopup)
                .show();
    }

    /**
     * Renames one row chosen from the popup; the dialog is not dismissed by touching outside it.
     */
    private void showRenamePopup(int position) {
        CreateFolderPopup createFolderPopup = new CreateFolderPopup(mContext);
        createFolderPopup.name = getString(R.string.rename);
        createFolderPopup.setListener(new AudioItemActionListener(this, position));
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(createFolderPopup)
                .show();
    }

    private void showRenamePopup() {
        CreateFolderPopup createFolderPopup = new CreateFolderPopup(mContext);
        createFolderPopup.name = getString(R.string.rename);
        // In edit mode the rename result goes to a DeleteConfirmListener built with code 5 instead
        // of the per-row listener.
        createFolderPopup.setListener(new DeleteConfirmListener(this, 5));
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(createFolderPopup)
                .show();
    }

    /**
     * Returns true as soon as any item has its selected flag set; an empty list gives false.
     */
    private boolean hasSelFile() {
        List<AudioBean> data = audioAdapter.getData();
        for (AudioBean audioBean : data) {
            if (audioBean.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Detail and rename are disabled here even when the list has one item, because only a single
     * manual toggle enables them.
     */
    private void selectAllFile() {
        mDataBinding.tvDetail.setSelected(false);
        mDataBinding.tvDetail.setEnabled(false);
        mDataBinding.tvRename.setSelected(false);
        mDataBinding.tvRename.setEnabled(false);

        mClickAll = false;
        // Clearing first keeps paths that were already selected from being added twice.
        mPathList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        List<AudioBean> data = audioAdapter.getData();
        for (AudioBean item : data) {
            mPathList.add(item.getPath());
            item.setSelected(true);
        }
    }

    // Interval mode: the first tap marks a start, the second selects the range between both taps.
    private void handleRangeSelection(int position) {
        // Every tap starts from an empty selection, so only the new range stays selected.
        unSelectAllFile();

        // There are three states: no anchor (first tap), one anchor (the second tap selects the
        // range) and two anchors (a third tap starts a new range). Example: taps on 5 then 2 swap
        // to firstSelected 2 and secondSelected 5, selecting rows 2 to 5 and adding four paths; a
        // tap on 7 then selects only row 7 and clears secondSelected.
        if (firstSelected == -1) {
            firstSelected = position;
            // The loop runs once, for the anchor row only.
            for (int i = firstSelected; i <= firstSelected; i++) {
                audioAdapter.getItem(i).setSelected(true);
                mPathList.add(audioAdapter.getItem(position).getPath());
            }
        } else if (secondSelected == -1) {
            secondSelected = position;
            // Swaps the anchors so the loop always runs from the lower to the higher position,
            // including both ends.
            if (firstSelected > position) {
                int temp = firstSelected;
                firstSelected = position;
                secondSelected = temp;
            }
            for (int i = firstSelected; i <= secondSelected; i++) {
                audioAdapter.getItem(i).setSelected(true);
                mPathList.add(audioAdapter.getItem(i).getPath());
            }
        } else {
            firstSelected = position;
            secondSelected = -1;
            for (int i = firstSelected; i <= firstSelected; i++) {
                audioAdapter.getItem(i).setSelected(true);
                mPathList.add(audioAdapter.getItem(position).getPath());
            }
        }
    }

    /**
     * Any unselected item means the next tap should select all. If every item is selected, or the
     * list is empty, mClickAll becomes false and the next tap clears.
     */
    private void hasSelectAll() {
        List<AudioBean> data = audioAdapter.getData();
        for (AudioBean audioBean : data) {
            if (!audioBean.isSelected()) {
                mClickAll = true;
                mDataBinding.tvSelectAll.setSelected(false);
                return;
            }
        }
        mClickAll = false;
        mDataBinding.tvSelectAll.setSelected(true);
    }

    /**
     * Sets mClickAll to true so the next select-all tap selects everything, and clears both the
     * path list and every item flag.
     */
    private void unSelectAllFile() {
        mDataBinding.tvDetail.setSelected(false);
        mDataBinding.tvDetail.setEnabled(false);
        mDataBinding.tvRename.setSelected(false);
        mDataBinding.tvRename.setEnabled(false);
        mPathList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        List<AudioBean> data = audioAdapter.getData();
        for (AudioBean item : data) {
            item.setSelected(false);
        }
    }

    private void showDeleteDialog() {
        // The confirmation result goes to a CallbackAdapter built with this activity and code 5.
        DialogUtil.asConfirm(mContext, getString(R.string.delete_audio_file), getString(R.string.delete), new CallbackAdapter(this, 5)).show();
    }

    /**
     * A single-row delete from the popup asks for confirmation; the listener receives the row
     * index.
     */
    private void deleteDocPopup(int index) {
        new XPopup.Builder(mContext)
                .asConfirm(getString(R.string.tip_after_deletion_cannot_be_retrieved), getString(R.string.delete), new AudioItemActionListener(this, index))
                .show();
    }

    /**
     * Swaps the normal title bar for the edit bar and shows the bottom action bar, then redraws
     * the rows in edit mode.
     */
    private void clickEdit() {
        mDataBinding.rlTitle.setVisibility(View.GONE);
        mDataBinding.rlEditTitle.setVisibility(View.VISIBLE);
        audioAdapter.editMode = true;
        audioAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Resets all selection state (paths, buttons, interval mode, range anchors and item flags), so
     * the next edit session starts empty.
     */
    private void cancelEdit() {
        mPathList.clear();
        mDataBinding.tvDetail.setSelected(false);
        mDataBinding.tvDetail.setEnabled(false);
        mDataBinding.tvRename.setSelected(false);
        mDataBinding.tvRename.setEnabled(false);
        mDataBinding.rlTitle.setVisibility(View.VISIBLE);
        mDataBinding.rlEditTitle.setVisibility(View.GONE);
        audioAdapter.editMode = false;
        audioAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
        // True: the next interval tap turns range selection on.
        mClickInterval = true;
        mDataBinding.tvInterval.setSelected(false);
        audioAdapter.autoSelect = false;
        // Clearing the anchors keeps a half-made range from carrying into the next session.
        firstSelected = secondSelected = -1;
        unSelectAllFile();
    }

    private void getAudioData() {
        // Loads in the background through RxUtil, using an AudioLoader that holds this activity.
        RxUtil.create(new AudioLoader(this));
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player so playback does not outlast the screen.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }
}
