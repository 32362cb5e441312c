package app.activity;

import com.blankj.utilcode.util.T;
import com.blankj.utilcode.util.j_2;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.R;

import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.IntentUtil;

import app.listener.AudioEditListener;
import app.listener.CreateFolderListener;

/**
 * Per-row actions for the audio list. The position is fixed at construction, and every action
 * reads the adapter item at that index when it runs.
 */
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
                ((AudioBean) AudioManagerActivity.getAudioAdapter(this.activity)
                        .getItem(this.position)).getPath());
    }

    @Override
    public void onConfirm() {
        j_2.f(
                ((AudioBean) AudioManagerActivity.getAudioAdapter(this.activity)
                        .getItem(this.position)).getPath()
        );
        T.a(R.string.tip_delete);
        AudioManagerActivity.getAudioAdapter(this.activity).removeAt(this.position);
    }

    @Override
    public void createFolder(final String newName) {
        String path = ((AudioBean) AudioManagerActivity.getAudioAdapter(this.activity)
                .getItem(this.position)).getPath();
        String ext = j_2.k(path);
        // A dot and ext are appended only when j_2.n(path) contains a dot, so newName "a" with ext
        // "mp3" gives "a.mp3".
        if (!j_2.n(path).contains(".")) {
            j_2.v(path, newName);
        } else {
            j_2.v(path, newName + "." + ext);
        }
        AudioManagerActivity.reload(this.activity);
    }
}
