/*
 * Routes popup, sort, folder and picture callbacks of several screens to the owner's code, reading
 * owner as the type its kind stands for. Confirm, cancel and createFolder check the kind; the sort
 * and path callbacks do not, so they assume an AllFolderActivity or PicFragment owner. Record
 * deletion edits the stored send or receive records, then ends edit mode and reloads.
 */
package listener;

import android.webkit.JsResult;
import android.webkit.SslErrorHandler;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.activity.AllFolderActivity;
import app.activity.AudioManagerActivity;
import app.activity.DocManagerActivity;
import app.activity.LocalFileActivity;
import app.activity.PicPreviewActivity;
import app.activity.TransferRecordActivity;
import app.adapter.PathActionListener;
import app.listener.CreateFolderListener;
import app.listener.SortListener;

import flc.ast.R;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.fragment.transfer.PicFragment;
import flc.ast.manager.ReceiveRecordManager;
import flc.ast.manager.SendRecordManager;
import flc.ast.manager.TransferQueue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.SelectableResource;
import stark.common.basic.collect.BaseCollectManager;

/**
 * One listener object for several screens; the kind picks the role and what owner is:
 * 1 confirm a JavaScript dialog (JsResult), 2 cancel a page with a certificate error (SslErrorHandler),
 * 4 sort AllFolderActivity, 5 and 6 rename the selected audio or document file, 8 new folder in
 * LocalFileActivity, 10 delete the selected transfer records, 11 picture taps of PicFragment.
 */
public class DeleteConfirmListener implements OnConfirmListener, OnCancelListener, CreateFolderListener,
        SortListener, PathActionListener {

    /**
     * Each callback casts this to the type its kind names; a mismatched pair ends in a
     * ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public DeleteConfirmListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        if (kind == 1) {
            ((JsResult) owner).confirm();
        } else if (kind == 10) {
            deleteSelectedRecords((TransferRecordActivity) owner);
        }
    }

    @Override
    public void onCancel() {
        if (kind == 2) {
            ((SslErrorHandler) owner).cancel();
        }
    }

    @Override
    public void onSortSelected(int sortType) {
        // Sort types 0, 1 and 2 pick name, date or size order of the adapter's current data; any
        // other value leaves the list as it is.
        AllFolderActivity activity = (AllFolderActivity) owner;
        if (sortType == 0) {
            activity.sortByName(AllFolderActivity.getDocumentsAdapter(activity).getData());
        } else if (sortType == 1) {
            activity.sortByDate(AllFolderActivity.getDocumentsAdapter(activity).getData());
        } else if (sortType == 2) {
            activity.sortBySize(AllFolderActivity.getDocumentsAdapter(activity).getData());
        }
    }

    @Override
    public void createFolder(String name) {
        if (kind == 8) {
            LocalFileActivity activity = (LocalFileActivity) owner;
            // The folder goes under the directory currently shown, and name is used as given, so a
            // name with separators makes nested folders through mkdirs.
            File folder = new File(LocalFileActivity.getCurrentRootPath(activity), name);
            if (folder.exists()) {
                ToastUtils.showShort(R.string.folder_exists);
                return;
            }
            if (!folder.mkdirs()) {
                ToastUtils.showShort(R.string.folder_not_created);
                return;
            }
            ToastUtils.showShort(R.string.folder_created);
            LocalFileActivity.callGetMoveData(activity, LocalFileActivity.getCurrentRootPath(activity));
        } else if (kind == 5) {
            AudioManagerActivity activity = (AudioManagerActivity) owner;
            // Expects at least one selected path; only the first is renamed, and the selection is
            // reset before the list reloads.
            renameKeepingExtension(AudioManagerActivity.getSelectedPaths(activity).get(0), name);
            AudioManagerActivity.resetSelection(activity);
            AudioManagerActivity.reload(activity);
        } else if (kind == 6) {
            DocManagerActivity activity = (DocManagerActivity) owner;
            renameKeepingExtension(DocManagerActivity.getSelectedPaths(activity).get(0), name);
            DocManagerActivity.resetSelection(activity);
            DocManagerActivity.reload(activity);
        }
    }

    /** Opens the tapped picture. */
    @Override
    public void onPathSelected(String path) {
        PicPreviewActivity.start(((PicFragment) owner).mContext, path);
    }

    /** Queues the picture for sending, or takes it out of the queue when it is queued already. */
    @Override
    public void onPathRemoved(String path) {
        PicFragment fragment = (PicFragment) owner;
        File file = new File(path);
        // Builds the queue entry from the file itself: a file uri, its name, its path and its
        // length in bytes.
        SelectableResource resource = new SelectableResource(UriUtils.file2Uri(file).toString(),
                file.getName(), "", path, 1, file.length());
        // Queue membership decides the toggle, so tapping the same picture twice adds and then
        // removes it.
        if (TransferQueue.getInstance().items.contains(resource)) {
            PicFragment.getTransferQueue(fragment).removeItem(resource);
        } else {
            PicFragment.getTransferQueue(fragment).addItem(resource);
        }
        PicFragment.refreshSendCount(fragment);
    }

    /** The new name keeps the old extension, e.g. "a" for "x.mp3" gives "a.mp3". */
    private static void renameKeepingExtension(String path, String name) {
        // Only the file name is checked for a dot, so a dot in a parent folder does not count; a
        // file without one, e.g. "readme", is renamed to exactly name.
        if (FileUtils.getFileName(path).contains(".")) {
            FileUtils.rename(path, name + "." + FileUtils.getFileExtension(path));
        } else {
            FileUtils.rename(path, name);
        }
        ToastUtils.showShort(R.string.rename_done);
    }

    /**
     * Removes the selected items from the stored records of the shown tab. The shown records may be
     * regrouped copies (search), so stored records are matched by time and type, items by content.
     */
    private static void deleteSelectedRecords(TransferRecordActivity activity) {
        // The activity's current tab decides which store is edited.
        BaseCollectManager<SendBean> manager = TransferRecordActivity.isSendType(activity)
                ? new SendRecordManager() : new ReceiveRecordManager();
        List<ChildBean> selected = new ArrayList<>();
        List<SendBean> shown = TransferRecordActivity.getTransferRecordAdapter(activity).getData();
        for (SendBean stored : manager.getCollectList()) {
            // Reused per stored record; it gathers the checked items of every shown record with
            // the same type and create time.
            selected.clear();
            for (SendBean bean : shown) {
                if (bean.getType() != stored.getType() || !Objects.equals(bean.getCreateTime(), stored.getCreateTime())) {
                    continue;
                }
                for (ChildBean child : bean.getBeans()) {
                    if (child.isSelected()) {
                        selected.add(child);
                    }
                }
            }
            if (selected.isEmpty()) {
                continue;
            }
            // E.g. stored items A, B, C with B checked keep A and C; with all three checked the
            // record is removed and not added back.
            List<ChildBean> kept = new ArrayList<>();
            for (ChildBean child : stored.getBeans()) {
                if (!containsItem(selected, child)) {
                    kept.add(child);
                }
            }
            // The record is removed and, if items remain, added again with the reduced list rather
            // than edited in place.
            manager.remove(stored);
            if (!kept.isEmpty()) {
                stored.setBeans(kept);
                manager.add(stored);
            }
        }
        ToastUtils.showShort(R.string.delete_success);
        // Once the store has changed, edit mode ends and the tab's records are read again from the
        // edited store.
        TransferRecordActivity.callCancelEdit(activity);
        if (TransferRecordActivity.isSendType(activity)) {
            TransferRecordActivity.callGetSendData(activity);
        } else {
            TransferRecordActivity.callGetReceiverData(activity);
        }
    }

    private static boolean containsItem(List<ChildBean> list, ChildBean child) {
        for (ChildBean item : list) {
            // An item matches when path, name and phone all agree, nulls included; a contact has
            // no path, so its name and phone decide, and a file item has no name or phone, so its
            // path decides.
            if (Objects.equals(item.getPath(), child.getPath()) && Objects.equals(item.getName(), child.getName())
                    && Objects.equals(item.getTell(), child.getTell())) {
                return true;
            }
        }
        return false;
    }
}
