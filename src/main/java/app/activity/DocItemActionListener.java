package app.activity;

import com.blankj.utilcode.util.T;
import com.blankj.utilcode.util.j_2;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.IntentUtil;

import app.listener.AudioEditListener;
import app.listener.CreateFolderListener;

/**
 * Per-row actions for the document list, bound to the adapter index given at construction. Each
 * action reads the item at that index when it runs.
 */
public final class DocItemActionListener implements AudioEditListener, OnConfirmListener, CreateFolderListener {

    private final DocManagerActivity activity;
    private final int position;

    public DocItemActionListener(final DocManagerActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onRename() {
        DocManagerActivity.invokeRenamePopup(this.activity, this.position);
    }

    @Override
    public void onDelete() {
        DocManagerActivity.invokeDeleteDocPopup(this.activity, this.position);
    }

    @Override
    public void onDetail() {
        DocManagerActivity.invokeInfoPopup(this.activity, this.position);
    }

    @Override
    public void onShare() {
        IntentUtil.shareAudio(this.activity.mContext,
                ((MediaInfo) DocManagerActivity.getDocAdapter(this.activity)
                        .getItem(this.position)).getPath());
    }

    @Override
    public void onConfirm() {
        j_2.f(
                ((MediaInfo) DocManagerActivity.getDocAdapter(activity)
                        .getItem(this.position)).getPath()
        );
        T.a(R.string.tip_delete);
        DocManagerActivity.getDocAdapter(this.activity).removeAt(this.position);
    }

    @Override
    public void createFolder(final String newName) {
        String path = ((MediaInfo) DocManagerActivity.getDocAdapter(this.activity)
                .getItem(this.position)).getPath();
        String ext = j_2.k(path);
        // newName gets a dot and ext only when j_2.n(path) contains a dot, so "report" with ext
        // "pdf" becomes "report.pdf".
        if (!j_2.n(path).contains(".")) {
            j_2.v(path, newName);
        } else {
            j_2.v(path, newName + "." + ext);
        }
        DocManagerActivity.reload(this.activity);
    }
}
