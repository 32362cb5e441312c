/*
 * Browses device storage one folder at a time, starting at the external storage root.
 * mCurrentRootPath is the shared state: tapping a folder moves down into it, back moves up one
 * level until the root closes the screen, and each move calls getMoveData to reload the path
 * label, paste button and list. A file path stored under "copy_file" in preferences can be pasted
 * into the current folder. Item menus open popups whose listeners reach this activity's private
 * members through the static helpers at the end.
 */
package app.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MainMultiAdapter;
import app.binding.ActivityLocalFileBinding;
import comparator.ModeComparator;
import app.webui.MultiCallback;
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

public class LocalFileActivity extends BaseAc<ActivityLocalFileBinding> {

    /**
     * Path of the folder on screen; initData sets it before onBackPressed or copy can read it.
     */
    private String mCurrentRootPath;
    private MainMultiAdapter mDocumentsAdapter;
    /**
     * A single list, cleared and refilled by getMoveData and handed to the adapter.
     */
    private List<MediaInfo> mMediaBeanList;
    private int sortMode;
    /**
     * Built once and kept, because showSortPopup shows it without destroying it on dismiss.
     */
    private SortPopup mSortPopup;

    @Override
    public int onCreate() {
        return R.layout.activity_local_file;
    }

    @Override
    public void initView() {
        sortMode = 0;
        mMediaBeanList = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivMore.setOnClickListener(this);
        mDataBinding.tvPaste.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDocumentsAdapter = new MainMultiAdapter();
        mDataBinding.rvList.setAdapter(mDocumentsAdapter);
        // Taps on an item's ivMenu are passed here as child clicks, and onItemClickCallback tells
        // them apart from row taps by the view id.
        mDocumentsAdapter.addChildClickViewIds(R.id.ivMenu);
        mDocumentsAdapter.setOnItemChildClickListener(this);
        mDocumentsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MediaInfo mediaBean = mDocumentsAdapter.getItem(position);
        if (view.getId() == R.id.ivMenu) {
            showFileEditPopup(position, view);
            return;
        }
        // Only a folder becomes the current path; a plain file leaves it as it is.
        if (FileUtils.isDir(mediaBean.getPath())) {
            mCurrentRootPath = mediaBean.getPath();
            getMoveData(mCurrentRootPath);
        }
    }

    public void sortByName(List<MediaInfo> mediaBeanList) {
        // sortMode records the chosen sort: 0 for name, 1 for date, 2 for size.
        sortMode = 0;
        Collections.sort(mediaBeanList, new ModeComparator(10));
        // The sort shows on screen only when the list passed in is the one the adapter holds.
        mDocumentsAdapter.notifyDataSetChanged();
    }

    public void sortByDate(List<MediaInfo> mediaBeanList) {
        sortMode = 1;
        Collections.sort(mediaBeanList, new ModeComparator(11));
        mDocumentsAdapter.notifyDataSetChanged();
    }

    public void sortBySize(List<MediaInfo> mediaBeanList) {
        sortMode = 2;
        Collections.sort(mediaBeanList, new ModeComparator(12));
        mDocumentsAdapter.notifyDataSetChanged();
    }

    private void getMoveData(String path) {
        // The paste button shows only while a copied file path is stored, the same key that copy
        // and onDestroy remove.
        mDataBinding.tvPaste.setVisibility(TextUtils.isEmpty(SPUtils.getInstance("").getString("copy_file")) ? View.GONE : View.VISIBLE);
        mDataBinding.tvPath.setText(getString(R.string.document_path, path));
        List<File> fileList = FileUtils.listFilesInDir(path);
        // An empty folder returns early, so the list and adapter still hold the previous folder's
        // entries, hidden behind the no-data view.
        if (fileList.size() == 0) {
            mDataBinding.rtvNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvList.setVisibility(View.GONE);
            return;
        }
        mDataBinding.rtvNoData.setVisibility(View.GONE);
        mDataBinding.rvList.setVisibility(View.VISIBLE);
        mMediaBeanList.clear();
        for (File file : fileList) {
            // lastModified is in milliseconds and integer division turns it into seconds, e.g.
            // 12345 ms becomes 12.
            mMediaBeanList.add(new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified() / 1000, null, null));
        }
        mDataBinding.rvList.scrollToPosition(0);           //重新回到顶部
        mDocumentsAdapter.setList(mMediaBeanList);

    }

    @Override
    public void initData() {
        // onBackPressed compares against this same root path to decide when to leave the screen.
        mCurrentRootPath = Environment.getExternalStorageDirectory().getPath();
        getMoveData(mCurrentRootPath);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any handling, back included.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
            return;
        }
        // Views other than back go to the base class handling.
        super.onClick(v);
    }

    @Override
    public void onBackPressed() {
        // At the storage root there is no parent to show, so back closes the activity.
        if (mCurrentRootPath.equals(Environment.getExternalStorageDirectory().getPath())) {
            super.onBackPressed();
            return;
        }
        String path = FileUtils.getDirName(mCurrentRootPath);
        // getDirName returns the parent with a trailing separator, which is cut off; e.g.
        // "/sdcard/Music/Pop" gives "/sdcard/Music/" and then "/sdcard/Music".
        mCurrentRootPath = path.substring(0, path.length() - 1);
        getMoveData(mCurrentRootPath);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        //粘贴
        if (id == R.id.tvPaste) {
            copy();
        } else if (id == R.id.ivMore) {
            //更多
            showMorePopup(view);
        }
    }

    /**
     * 更多
     */
    private void showMorePopup(View v) {
        MorePopup morePopup = new MorePopup(mContext);
        morePopup.setListener(new MultiCallback(this, 5));
        // Anchored to the more icon, closed by an outside tap, and destroyed on dismiss, so each
        // call builds a new popup.
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .atView(v)
                .isDestroyOnDismiss(true)
                .asCustom(morePopup)
                .show();
    }

    private void copy() {
        //取出sp里的文件
        File sourceFile = new File(SPUtils.getInstance("").getString("copy_file"));
        //新建文件夹
        File targetDir = new File(mCurrentRootPath);
        if (!targetDir.exists()) {
            // The current folder is created if it no longer exists, so the copy has a place to go.
            targetDir.mkdirs();
        }
        //复制文件
        // A failed copy (e.g. pasted where it came from) keeps the stored path for another folder.
        if (!FileUtils.copy(sourceFile, new File(targetDir.getPath() + File.separator + sourceFile.getName()))) {
            ToastUtils.showShort(R.string.paste_failed);
            return;
        }
        ToastUtils.showShort(R.string.copy_tips);
        // The stored path is removed only after a successful copy, so the refresh below hides the
        // paste button.
        SPUtils.getInstance("").remove("copy_file");
        //刷新数据
        getMoveData(mCurrentRootPath);
    }

    private void showFileEditPopup(int position, View v) {
        FileEditPopup fileEditPopup = new FileEditPopup(mContext);
        // The popup receives the item's path, while the listener keeps the position it acts on
        // later.
        fileEditPopup.path = mDocumentsAdapter.getItem(position).getPath();
        fileEditPopup.setListener(new LocalFileItemListener(this, position));
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .atView(v)
                .asCustom(fileEditPopup)
                .show();
    }

    /**
     * 删除弹窗
     */
    private void deleteDocPopup(int position) {
        // The confirm dialog reuses LocalFileItemListener with the item position, just as the edit
        // and rename popups do.
        new XPopup.Builder(mContext).asConfirm(getString(R.string.sure_delete_tips),
                        getString(R.string.delete_tips),
                        new LocalFileItemListener(this, position))
                .show();
    }

    /**
     * 文档信息弹窗
     */
    private void showInfoPopup(int position) {
        InfoPopup infoPopup = new InfoPopup(mContext);
        MediaInfo mediaBean = mDocumentsAdapter.getItem(position);
        infoPopup.path = mediaBean.getPath();
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(infoPopup)
                .show();
    }

    /**
     * 新建文件夹
     */
    private void showNewFolderPopup() {
        CreateFolderPopup createFolderPopup = new CreateFolderPopup(mContext);
        createFolderPopup.setListener(new DeleteConfirmListener(this, 8));
        // An outside tap does not close it, so the name entry ends only through the popup's own
        // controls.
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(createFolderPopup)
                .show();
    }

    private void showSortPopup() {
        if (mSortPopup == null) {
            mSortPopup = new SortPopup(mContext);
        }
        // A new listener is set on each showing, even though the popup itself is reused.
        mSortPopup.setListener(new CallbackAdapter(this, 8));
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .asCustom(mSortPopup)
                .show();
    }

    private void showRenamePopup(int position) {
        // Rename reuses the folder-creation popup, with its name set to the rename string.
        CreateFolderPopup renamePopup = new CreateFolderPopup(mContext);
        renamePopup.name = getString(R.string.rename);
        renamePopup.setListener(new LocalFileItemListener(this, position));
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(renamePopup)
                .show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen drops any pending copy, so a stored path does not outlive this
        // browser.
        SPUtils.getInstance("").remove("copy_file");
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies empty creation extras to view-model factories.
        return CreationExtras.Empty.INSTANCE;
    }

    // Static entry points used by the popup listeners.
    public static String getCurrentRootPath(LocalFileActivity activity) {
        return activity.mCurrentRootPath;
    }

    public static MainMultiAdapter getDocumentsAdapter(LocalFileActivity activity) {
        // Returns the same adapter as getAdapter below.
        return activity.mDocumentsAdapter;
    }

    public static MainMultiAdapter getAdapter(LocalFileActivity activity) {
        return activity.mDocumentsAdapter;
    }

    public static void callDeleteDocPopup(LocalFileActivity activity, int position) {
        activity.deleteDocPopup(position);
    }

    public static void callGetMoveData(LocalFileActivity activity, String path) {
        // Lets listeners reload a folder, for instance after a create, rename or delete, without
        // changing mCurrentRootPath.
        activity.getMoveData(path);
    }

    public static void callShowInfoPopup(LocalFileActivity activity, int position) {
        activity.showInfoPopup(position);
    }

    public static void callShowNewFolderPopup(LocalFileActivity activity) {
        activity.showNewFolderPopup();
    }

    public static void callShowRenamePopup(LocalFileActivity activity, int position) {
        activity.showRenamePopup(position);
    }

    public static void callShowSortPopup(LocalFileActivity activity) {
        activity.showSortPopup();
    }
}
