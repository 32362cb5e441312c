/*
 * Handles the actions for one row of DocManagerActivity's document list, bound to the row index
 * given at construction. Rename, delete and detail open the activity's popups, and onShare sends
 * the file through IntentUtil.shareAudio. onConfirm deletes the file and createFolder renames it,
 * each looking up the adapter item at that index when it runs.
 */
package app.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.R;

import stark.common.basic.utils.IntentUtil;

import app.listener.AudioEditListener;
import app.listener.CreateFolderListener;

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
                DocManagerActivity.getDocAdapter(this.activity)
                        .getItem(this.position).getPath());
    }

    @Override
    public void onConfirm() {
        // Deletion on disk comes first and its result is not checked, so the toast is shown and
        // the row removed whatever FileUtils.delete returns.
        FileUtils.delete(DocManagerActivity.getDocAdapter(activity)
                        .getItem(this.position).getPath());
        ToastUtils.showShort(R.string.tip_delete);
        DocManagerActivity.getDocAdapter(this.activity).removeAt(this.position);
    }

    @Override
    public void createFolder(final String newName) {
        String path = DocManagerActivity.getDocAdapter(this.activity)
                .getItem(this.position).getPath();
        String ext = FileUtils.getFileExtension(path);
        // newName gets a dot and ext only when FileUtils.getFileName(path) contains a dot, so "report" with ext
        // "pdf" becomes "report.pdf".
        if (!FileUtils.getFileName(path).contains(".")) {
            // A name without a dot, such as "notes", is replaced by newName alone, with no
            // extension added.
            FileUtils.rename(path, newName);
        } else {
            FileUtils.rename(path, newName + "." + ext);
        }
        // Reloading the list is what makes the new name show.
        DocManagerActivity.reload(this.activity);
    }
}
