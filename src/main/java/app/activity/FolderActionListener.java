/*
 * Carries out the per-item actions of AllFolderActivity's document list. Rename, delete and
 * details go to static helpers on the activity, and copy records the item's path. The delete
 * confirmation and the rename input both change the file on disk and then reload the current root
 * folder. Every method looks the item up by the stored position at call time, so that position
 * must still point at the same row.
 */
package app.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.R;

import app.listener.CreateFolderListener;
import app.listener.FileEditListener;

// Popup callbacks for one item of AllFolderActivity's list; each one carries
// the adapter position it was created for.
public final class FolderActionListener
        implements FileEditListener, OnConfirmListener, CreateFolderListener {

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

    @Override
    public void onCopy() {
        // The path is kept in the default SPUtils store under the key copy_file, where other code
        // can read it after this popup closes.
        SPUtils.getInstance().put("copy_file", AllFolderActivity.getDocumentsAdapter(folderActivity).getItem(position).getPath());
        ToastUtils.showShort(R.string.copy_file_success);
        folderActivity.mDataBinding.ivStart.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfirm() {
        FileUtils.delete(AllFolderActivity.getDocumentsAdapter(folderActivity).getItem(position).getPath());
        ToastUtils.showShort(R.string.del_success);
        AllFolderActivity.getMoveDataFor(folderActivity, AllFolderActivity.getCurrentRootPath(folderActivity));
    }

    @Override
    public void createFolder(String text) {
        String oldPath = AllFolderActivity.getDocumentsAdapter(folderActivity).getItem(position).getPath();
        String extName = FileUtils.getFileExtension(oldPath);
        String oldName = FileUtils.getFileName(oldPath);
        // The old extension is kept only when the old name has a dot: renaming notes.txt with the
        // text draft gives draft.txt, while a folder named Photos becomes just draft.
        if (oldName.contains(".")) {
            FileUtils.rename(oldPath, text + "." + extName);
        } else {
            FileUtils.rename(oldPath, text);
        }
        AllFolderActivity.getMoveDataFor(folderActivity, AllFolderActivity.getCurrentRootPath(folderActivity));
    }
}
