package app.activity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.listener.AudioEditListener;
import app.listener.CreateFolderListener;
import stark.common.basic.media.MediaInfo;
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
        // Uses the audio share helper for every item, whatever its type.
        IntentUtil.shareAudio(activity.mContext, ((MediaInfo) NewFileActivity.getDocAdapter(activity).getItem(position)).getPath());
    }

    @Override
    public void onConfirm() {
        FileUtils.delete(((MediaInfo) NewFileActivity.getDocAdapter(activity).getItem(position)).getPath());
        ToastUtils.showShort(2131886254);
        NewFileActivity.getDocAdapter(activity).removeAt(position);
    }

    @Override
    public void createFolder(String fileName) {
        String str = ((MediaInfo) NewFileActivity.getDocAdapter(activity).getItem(position)).getPath();
        String fileExtName = FileUtils.getFileExtension(str);
        // The typed name carries no extension; when the current name has a dot, fileExtName is
        // re-appended after one.
        if (FileUtils.getFileName(str).contains(".")) {
            FileUtils.rename(str, fileName + "." + fileExtName);
        } else {
            FileUtils.rename(str, fileName);
        }
        NewFileActivity.callGetData(activity);

    }
}
