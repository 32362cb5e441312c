/*
 * Handles the edit actions for one row of the local file list. Rename, delete and details open
 * popups, and copy stores the path; onConfirm and createFolder then carry out the deletion and the
 * rename once a popup leads to them. Each action looks the row up again through getItem(position),
 * so it acts on whatever item sits at that index when called. Both file-changing actions reload
 * the current folder afterwards.
 */
package app.activity;

import flc.ast.R;
import android.view.View;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.listener.CreateFolderListener;
import app.listener.FileEditListener;

public final class LocalFileItemListener implements FileEditListener,
        OnConfirmListener,
        CreateFolderListener {
    public final LocalFileActivity activity;
    public final int position;

    public LocalFileItemListener(LocalFileActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /*重命名*/
    @Override
    public void onRename() {
        LocalFileActivity.callShowRenamePopup(activity, position);
    }

    /*删除*/
    @Override
    public void onDelete() {
        LocalFileActivity.callDeleteDocPopup(activity, position);
    }

    /*信息*/
    @Override
    public void onDetail() {
        LocalFileActivity.callShowInfoPopup(activity, position);
    }

    /*复制*/
    @Override
    public void onCopy() {
        // The copied path is kept in SPUtils under the key "copy_file", so it outlives this
        // listener.
        SPUtils.getInstance().put("copy_file", LocalFileActivity.getDocumentsAdapter(activity).getItem(position).getPath());
        ToastUtils.showShort(R.string.copy_done);
        activity.mDataBinding.pasteContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfirm() {
        FileUtils.delete(LocalFileActivity.getDocumentsAdapter(activity).getItem(position).getPath());
        ToastUtils.showShort(R.string.deleted_toast);
        LocalFileActivity.callGetMoveData(activity, LocalFileActivity.getCurrentRootPath(activity));
    }

    @Override
    public void createFolder(String fileName) {
        String oldPath = LocalFileActivity.getDocumentsAdapter(activity).getItem(position).getPath();
        String fileExtName = FileUtils.getFileExtension(oldPath);
        // The extension is kept only when the old name has a dot: renaming "report.pdf" to "notes"
        // gives "notes.pdf", and "archive.tar.gz" becomes "notes.gz", since only the part after
        // the last dot carries over.
        if (FileUtils.getFileName(oldPath).contains(".")) {
            FileUtils.rename(oldPath, fileName + "." + fileExtName);
        } else {
            FileUtils.rename(oldPath, fileName);
        }
        LocalFileActivity.callGetMoveData(activity, LocalFileActivity.getCurrentRootPath(activity));
    }
}
