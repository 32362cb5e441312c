/*
 * Handles the actions for one row of AudioManagerActivity's audio list, bound to the row index
 * given at construction. Rename, delete and detail only open the activity's popups. onShare sends
 * the file, onConfirm deletes it and createFolder renames it. Each of these reads the adapter item
 * at that index at the moment it runs.
 */
package app.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.R;

import stark.common.basic.utils.IntentUtil;

import app.listener.AudioEditListener;
import app.listener.CreateFolderListener;

public final class AudioItemActionListener implements AudioEditListener, OnConfirmListener, CreateFolderListener {

    private final int position;
    private final AudioManagerActivity activity;

    public AudioItemActionListener(final AudioManagerActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onRename() {
        AudioManagerActivity.callShowRenamePopup(this.activity, this.position);
    }

    @Override
    public void onDelete() {
        AudioManagerActivity.callDeleteDocPopup(this.activity, this.position);
    }

    @Override
    public void onDetail() {
        AudioManagerActivity.callShowInfoPopup(this.activity, this.position);
    }

    @Override
    public void onShare() {
        IntentUtil.shareAudio(this.activity.mContext,
                AudioManagerActivity.getAudioAdapter(this.activity)
                        .getItem(this.position).getPath());
    }

    @Override
    public void onConfirm() {
        // The file on disk is deleted before the row goes, and the result of FileUtils.delete is
        // not checked, so the row is removed and the toast shown either way.
        FileUtils.delete(AudioManagerActivity.getAudioAdapter(this.activity)
                        .getItem(this.position).getPath());
        ToastUtils.showShort(R.string.tip_delete);
        AudioManagerActivity.getAudioAdapter(this.activity).removeAt(this.position);
    }

    @Override
    public void createFolder(final String newName) {
        String path = AudioManagerActivity.getAudioAdapter(this.activity)
                .getItem(this.position).getPath();
        String ext = FileUtils.getFileExtension(path);
        // A dot and ext are appended only when FileUtils.getFileName(path) contains a dot, so newName "a" with ext
        // "mp3" gives "a.mp3".
        if (!FileUtils.getFileName(path).contains(".")) {
            // With no dot in the old name, newName is used bare: a file "track" renamed to "b"
            // becomes "b", with no extension.
            FileUtils.rename(path, newName);
        } else {
            FileUtils.rename(path, newName + "." + ext);
        }
        // The list is reloaded rather than edited in place, so the renamed row shows its new name.
        AudioManagerActivity.reload(this.activity);
    }
}
