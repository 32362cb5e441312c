/*
 * Serves one row of the new-file list, with onConfirm and createFolder doing the deletion and the
 * rename that the popups lead to. The item is looked up by position on every call, so that
 * position must still index the adapter's current list.
 */
package app.activity;

import flc.ast.R;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.listener.AudioEditListener;
import app.listener.CreateFolderListener;
import stark.common.basic.utils.IntentUtil;

/**
 * Same actions as LocalFileItemListener, except share replaces copy and confirm removes the row
 * instead of reloading the folder.
 */
public final class NewFileItemListener implements AudioEditListener,
        OnConfirmListener,
        CreateFolderListener {
    public final NewFileActivity activity;
    public final int position;

    public NewFileItemListener(NewFileActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /*重命名*/
    @Override
    public void onRename() {
        NewFileActivity.callShowRenamePopup(activity, position);
    }

    /*删除*/
    @Override
    public void onDelete() {
        NewFileActivity.callDeleteDocPopup(activity, position);
    }

    /*信息*/
    @Override
    public void onDetail() {
        NewFileActivity.callShowInfoPopup(activity, position);
    }

    /*分享*/
    @Override
    public void onShare() {
        // Shares the row's path through IntentUtil.shareAudio, whatever the file's type.
        IntentUtil.shareAudio(activity.mContext, NewFileActivity.getDocAdapter(activity).getItem(position).getPath());
    }

    @Override
    public void onConfirm() {
        FileUtils.delete(NewFileActivity.getDocAdapter(activity).getItem(position).getPath());
        ToastUtils.showShort(R.string.deleted_toast);
        // The file is deleted before the row is removed. removeAt shifts later rows up, so
        // listeners holding higher positions then point one row further on.
        NewFileActivity.getDocAdapter(activity).removeAt(position);
    }

    @Override
    public void createFolder(String fileName) {
        String oldPath = NewFileActivity.getDocAdapter(activity).getItem(position).getPath();
        String fileExtName = FileUtils.getFileExtension(oldPath);
        // Same extension rule as the local list: "a.txt" renamed to "b" becomes "b.txt", and a
        // dotless name takes the new name as given. The whole list is then reloaded.
        if (FileUtils.getFileName(oldPath).contains(".")) {
            FileUtils.rename(oldPath, fileName + "." + fileExtName);
        } else {
            FileUtils.rename(oldPath, fileName);
        }
        NewFileActivity.callGetData(activity);

    }
}
