package app.activity;

import app.binding.RecycleImageBaseBinding;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.R;

import stark.common.basic.media.MediaInfo;

import app.listener.CreateFolderListener;
import app.listener.FileEditListener;

// Popup callbacks for one item of AllFolderActivity's list; each one carries
// the adapter position it was created for.
public final class FolderActionListener
        implements FileEditListener, OnConfirmListener, CreateFolderListener {

    /**
     * Position is fixed when the listener is created. If the list changes before a popup callback
     * runs, it acts on whatever item now sits at that index.
     */
    public final AllFolderActivity folderActivity;
    public final int position;

    public FolderActionListener(AllFolderActivity folderActivity, int position) {
        this.folderActivity = folderActivity;
        this.position = position;
    }

    @Override
    public void onRename() {
        AllFolderActivity.showRenamePopupAt(folderActivity, position);
    }

    @Override
    public void onDelete() {
        AllFolderActivity.deleteDocPopupAt(folderActivity, position);
    }

    @Override
    public void onDetail() {
        AllFolderActivity.showInfoPopupAt(folderActivity, position);
    }

    /**
     * The path is passed under the key "copy_file", and startIconView is shown after the toast.
     */
    @Override
    public void onCopy() {
        AllFolderActivity activity = folderActivity;
        SPUtils.getInstance().put("copy_file", ((MediaInfo) AllFolderActivity.getDocumentsAdapter(activity).getItem(position)).getPath());
        ToastUtils.showShort(R.string.copy_file_success);
        ((RecycleImageBaseBinding) activity.mDataBinding).imgIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The item is removed, then the whole listing of the current root is reloaded, not just one
     * row.
     */
    @Override
    public void onConfirm() {
        AllFolderActivity activity = folderActivity;
        FileUtils.delete(((MediaInfo) AllFolderActivity.getDocumentsAdapter(activity).getItem(position)).getPath());
        ToastUtils.showShort(R.string.del_success);
        AllFolderActivity.getMoveDataFor(activity, AllFolderActivity.getCurrentRootPath(activity));
    }

    /**
     * Renames the file at position. A dot in the old name keeps extName: entering "notes" with
     * extName "pdf" gives "notes.pdf"; without a dot the text is used as it is.
     */
    @Override
    public void createFolder(String text) {
        AllFolderActivity activity = folderActivity;
        BaseQuickAdapter adapter = AllFolderActivity.getDocumentsAdapter(activity);
        int p = position;
        String reName = ((MediaInfo) adapter.getItem(p)).getPath();
        String extName = FileUtils.getFileExtension(reName);
        String oldName = FileUtils.getFileName(reName);
        if (oldName.contains(".")) {
            FileUtils.rename(reName, text + "." + extName);
        } else {
            FileUtils.rename(reName, text);
        }
        AllFolderActivity.getMoveDataFor(activity, AllFolderActivity.getCurrentRootPath(activity));
    }
}
