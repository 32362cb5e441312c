/*
 * Browses external storage one folder at a time, listing entries in a RecyclerView, and offers
 * paste, new folder, rename, delete, info, sort and a more menu through popups. mCurrentRootPath
 * is the shared state: a row tap descends into a folder, back climbs one level and stops at the
 * storage root, and getRootPath or getMoveData relists the folder after each change. At the root
 * only folders are listed, while deeper levels list every entry. A pending paste source is kept in
 * SPUtils under "copy_file" and is cleared after a successful paste or when the screen is
 * destroyed. Popup listeners reach private members through the static entry points.
 */
package app.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MainMultiAdapter;
import app.binding.RecycleImageBaseBinding;
import app.webui.MultiCallback;
import comparator.ModeComparator;
import listener.DeleteConfirmListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.valtaza.usersysui.lib.vip.CallbackAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.popup.CreateFolderPopup;
import flc.ast.popup.FileEditPopup;
import flc.ast.popup.InfoPopup;
import flc.ast.popup.MorePopup;
import flc.ast.popup.SortPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.FastClickUtil;

public class AllFolderActivity extends BaseAc<RecycleImageBaseBinding> {

    /**
     * Folder currently listed. It starts at the external storage root and changes only through row
     * taps and onBackPressed, so copy pastes into whichever folder is on screen.
     */
    private String mCurrentRootPath;
    private MainMultiAdapter mDocumentsAdapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled on each non-empty listing and
     * left untouched when a folder turns out empty.
     */
    private List<MediaInfo> mMediaBeanList;
    /**
     * Holds 0, 1 or 2 for the last sort run by sortByName, sortByDate or sortBySize, and is reset
     * to 0 in initView.
     */
    private int mSortIndex;
    /**
     * Created on first use and then kept, so the same sort popup is shown again instead of being
     * rebuilt.
     */
    private SortPopup mSortPopup;

    // Static entry points used by the popup listeners of this screen
    public static String getCurrentRootPath(AllFolderActivity activity) {
        return activity.mCurrentRootPath;
    }

    public static MainMultiAdapter getDocumentsAdapter(AllFolderActivity activity) {
        return activity.mDocumentsAdapter;
    }

    public static void deleteDocPopupAt(AllFolderActivity activity, int position) {
        activity.deleteDocPopup(position);
    }

    public static void getMoveDataFor(AllFolderActivity activity, String folderPath) {
        activity.getMoveData(folderPath);
    }

    public static void showInfoPopupAt(AllFolderActivity activity, int position) {
        activity.showInfoPopup(position);
    }

    public static void handleCreateFolder(AllFolderActivity activity) {
        activity.showNewFolderPopup();
    }

    public static void showRenamePopupAt(AllFolderActivity activity, int position) {
        activity.showRenamePopup(position);
    }

    public static void handleSort(AllFolderActivity activity) {
        activity.showSortPopup();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_all_folder;
    }

    @Override
    public void initView() {
        mSortIndex = 0;
        mMediaBeanList = new ArrayList<>();
        // The back icon is handled in onClick. ivEnd and ivStart go on to super.onClick, and
        // onClickCallback then handles them by id.
        mDataBinding.ivTitleBack.setOnClickListener(this);
        mDataBinding.ivEnd.setOnClickListener(this);
        mDataBinding.ivStart.setOnClickListener(this);
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mDocumentsAdapter = new MainMultiAdapter();
        mDataBinding.recycleView.setAdapter(mDocumentsAdapter);
        // Taps on a row's ivChoiceBox arrive as child clicks, and onItemClickCallback tells them
        // apart from plain row taps by view id.
        mDocumentsAdapter.addChildClickViewIds(R.id.ivChoiceBox);
        mDocumentsAdapter.setOnItemChildClickListener(this);
        mDocumentsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The storage root is both the starting folder and the floor that onBackPressed and
        // getMoveData compare against.
        mCurrentRootPath = Environment.getExternalStorageDirectory().getPath();
        // Relies on mMediaBeanList and mDocumentsAdapter, which initView creates.
        getRootPath();
    }

    private void getRootPath() {
        // The paste icon shows only while a non-empty "copy_file" entry is stored.
        mDataBinding.ivStart.setVisibility(TextUtils.isEmpty(SPUtils.getInstance().getString("copy_file")) ? View.GONE : View.VISIBLE);
        mDataBinding.tvFolderPath.setText(getString(R.string.copy_tip, mCurrentRootPath));
        List<File> files = FileUtils.listFilesInDir(mCurrentRootPath);
        // On an empty folder the adapter keeps its old rows, but the list is hidden behind
        // tvFolderEmpty.
        if (files.size() == 0) {
            mDataBinding.tvFolderEmpty.setVisibility(View.VISIBLE);
            mDataBinding.recycleView.setVisibility(View.GONE);
        } else {
            mDataBinding.tvFolderEmpty.setVisibility(View.GONE);
            mDataBinding.recycleView.setVisibility(View.VISIBLE);
            mMediaBeanList.clear();
            for (File file : files) {
                // At the root only entries passing FileUtils.isDir are listed; getMoveData lists every
                // entry below the root.
                if(FileUtils.isDir(file)){
                    // lastModified is in milliseconds, so dividing by 1000 gives seconds; for
                    // example 5000 becomes 5. The two trailing fields are left null.
                    MediaInfo mediaInfo = new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified() / 1000, null, null);
                    mMediaBeanList.add(mediaInfo);
                }
            }
            // A fresh listing is shown from the top, in the order listFilesInDir returns, and no
            // earlier sort is reapplied.
            mDataBinding.recycleView.scrollToPosition(0);
            mDocumentsAdapter.setList(mMediaBeanList);
        }
    }

    /**
     * Lists folderPath, the storage root through getRootPath so that it keeps to folders after a
     * paste, rename, delete or new folder there; it does not change mCurrentRootPath, so callers
     * set that themselves.
     */
    private void getMoveData(String folderPath) {
        // The root is relisted through getRootPath so that it stays folders-only.
        if (folderPath.equals(Environment.getExternalStorageDirectory().getPath())) {
            getRootPath();
            return;
        }
        mDataBinding.ivStart.setVisibility(TextUtils.isEmpty(SPUtils.getInstance().getString("copy_file")) ? View.GONE : View.VISIBLE);
        mDataBinding.tvFolderPath.setText(getString(R.string.copy_tip, folderPath));
        List<File> files = FileUtils.listFilesInDir(folderPath);
        if (files.size() == 0) {
            mDataBinding.tvFolderEmpty.setVisibility(View.VISIBLE);
            mDataBinding.recycleView.setVisibility(View.GONE);
        } else {
            mDataBinding.tvFolderEmpty.setVisibility(View.GONE);
            mDataBinding.recycleView.setVisibility(View.VISIBLE);
            mMediaBeanList.clear();
            for (File file : files) {
                MediaInfo mediaInfo = new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified() / 1000, null, null);
                mMediaBeanList.add(mediaInfo);
            }
            mDataBinding.recycleView.scrollToPosition(0);
            mDocumentsAdapter.setList(mMediaBeanList);
        }
    }

    /**
     * Sorts the given list in place with ModeComparator mode 7 and then redraws. The list must be
     * the one the adapter shows for the new order to appear. sortByDate and sortBySize do the same
     * with modes 8 and 9.
     */
    public void sortByName(List<MediaInfo> mediaInfoList) {
        mSortIndex = 0;
        Collections.sort(mediaInfoList, new ModeComparator(7));
        mDocumentsAdapter.notifyDataSetChanged();
    }

    public void sortByDate(List<MediaInfo> mediaInfoList) {
        mSortIndex = 1;
        Collections.sort(mediaInfoList, new ModeComparator(8));
        mDocumentsAdapter.notifyDataSetChanged();
    }

    public void sortBySize(List<MediaInfo> mediaInfoList) {
        mSortIndex = 2;
        Collections.sort(mediaInfoList, new ModeComparator(9));
        mDocumentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // At the storage root, back leaves the screen; anywhere else it climbs one level.
        if (mCurrentRootPath.equals(Environment.getExternalStorageDirectory().getPath())) {
            super.onBackPressed();
        } else {
            // getDirName returns the parent with a trailing separator, which the next line strips.
            // For example, "/storage/emulated/0/docs/a" gives "/storage/emulated/0/docs/" and then
            // "/storage/emulated/0/docs".
            mCurrentRootPath = FileUtils.getDirName(mCurrentRootPath);
            mCurrentRootPath = mCurrentRootPath.substring(0, mCurrentRootPath.length() - 1);
            // Reaching the root switches back to the folders-only listing.
            if (mCurrentRootPath.equals(Environment.getExternalStorageDirectory().getPath())) {
                getRootPath();
            } else {
                getMoveData(mCurrentRootPath);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtil flags as too quick after the previous one are ignored.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivTitleBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the entry means a pending paste source does not outlive this screen.
        SPUtils.getInstance().remove("copy_file");
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivStart) {
            copy();
        } else if (id == R.id.ivEnd) {
            showMorePopup(v);
        }
    }

    private void copy() {
        // The source is the path stored under "copy_file"; ivStart is only visible while that
        // entry is set.
        File sourceFile = new File(SPUtils.getInstance().getString("copy_file"));
        File targetFolder = new File(mCurrentRootPath);
        // If the current folder has vanished on disk, it is recreated before pasting.
        if (!targetFolder.exists()) {
            targetFolder.mkdirs();
        }
        // The copy keeps the source's name inside the current folder, e.g. ".../docs" into "/x"
        // becomes "/x/docs".
        // A failed copy (e.g. pasted where it came from) keeps the entry for another folder.
        if (!FileUtils.copy(sourceFile, new File(targetFolder.getPath() + File.separator + sourceFile.getName()))) {
            ToastUtils.showShort(R.string.paste_failed);
            return;
        }
        ToastUtils.showShort(R.string.str_success);
        // The entry is removed after one successful copy, so the refresh below hides the start icon.
        SPUtils.getInstance().remove("copy_file");
        // mCurrentRootPath is passed here, so a paste at the root still lists folders only.
        getMoveData(mCurrentRootPath);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is read up front but used only for plain row taps.
        MediaInfo mediaInfo = mDocumentsAdapter.getItem(position);
        if (view.getId() == R.id.ivChoiceBox) {
            showFileEditPopup(position, view);
        } else {
            // Only a folder becomes the current path; a plain file leaves it as it is.
            if (FileUtils.isDir(mediaInfo.getPath())) {
                mCurrentRootPath = mediaInfo.getPath();
                getMoveData(mCurrentRootPath);
            }
        }
    }

    private void showNewFolderPopup() {
        CreateFolderPopup createFolderPopup = new CreateFolderPopup(mContext);
        // MultiCallback with code 2 handles the entered name. The popup closes only through its
        // own controls, since taps outside it are ignored.
        createFolderPopup.setListener(new MultiCallback(this, 2));
        new XPopup.Builder(mContext).hasShadowBg(Boolean.TRUE).dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true).asCustom(createFolderPopup).show();
    }

    private void showFileEditPopup(int position, View v) {
        FileEditPopup fileEditPopup = new FileEditPopup(mContext);
        // The popup gets the row's path, while FolderActionListener keeps the row position for
        // whichever action is chosen.
        fileEditPopup.path = mDocumentsAdapter.getItem(position).getPath();
        fileEditPopup.setListener(new FolderActionListener(this, position));
        new XPopup.Builder(mContext).hasShadowBg(Boolean.FALSE).dismissOnTouchOutside(Boolean.TRUE)
                .isDestroyOnDismiss(true).atView(v).asCustom(fileEditPopup).show();
    }

    private void deleteDocPopup(int position) {
        // Confirming runs FolderActionListener with the position, which must still point at the
        // same row.
        new XPopup.Builder(mContext).asConfirm(getString(R.string.file_delete_confirm_tip),
                getString(R.string.str_whether_del), new FolderActionListener(this, position)).show();
    }

    private void showRenamePopup(int position) {
        CreateFolderPopup createFolderPopup = new CreateFolderPopup(mContext);
        // This is the same popup used for a new folder, but titled for renaming and answered by
        // FolderActionListener with the row position instead of MultiCallback.
        createFolderPopup.name = getString(R.string.rename);
        createFolderPopup.setListener(new FolderActionListener(this, position));
        new XPopup.Builder(mContext).hasShadowBg(Boolean.TRUE).dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true).asCustom(createFolderPopup).show();
    }

    private void showInfoPopup(int position) {
        InfoPopup infoPopup = new InfoPopup(mContext);
        infoPopup.path = mDocumentsAdapter.getItem(position).getPath();
        new XPopup.Builder(mContext).hasShadowBg(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE)
                .isDestroyOnDismiss(true).asCustom(infoPopup).show();
    }

    private void showMorePopup(View anchorView) {
        MorePopup morePopup = new MorePopup(mContext);
        // CallbackAdapter with code 4 receives the menu choice.
        morePopup.setListener(new CallbackAdapter(this,4));
        new XPopup.Builder(mContext).hasShadowBg(Boolean.FALSE).dismissOnTouchOutside(Boolean.TRUE)
                .atView(anchorView).isDestroyOnDismiss(true).asCustom(morePopup).show();
    }

    private void showSortPopup() {
        // The popup is kept across shows because isDestroyOnDismiss is false, and its listener is
        // set again on every show.
        if (mSortPopup == null) {
            mSortPopup = new SortPopup(mContext);
        }
        mSortPopup.setListener(new DeleteConfirmListener(this, 4));
        new XPopup.Builder(mContext).hasShadowBg(Boolean.TRUE).dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(false).asCustom(mSortPopup).show();
    }
}
