/*
 * Finds old temporary, cache and thumbnail files under several storage roots, lists them for
 * selection and deletes the chosen ones after confirmation. getSurplusFileData scans on a
 * background thread and fills MediaFileAdapter. Each item tap flips that item's selected flag and
 * adds or removes its path in mPathList, while select-all sets or clears every flag and refills or
 * empties that list. tvDetail is enabled only by an item tap that leaves exactly one path
 * selected. After a delete reports RESULT_OK, clearSelPath drops the selected rows, leaves the
 * screen if none remain, and rescans.
 */
package app.activity;

import app.binding.ListFiveTextBinding;
import app.adapter.MediaFileAdapter;
import flc.ast.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.popup.InfoPopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class SurplusFileActivity extends BaseAc<ListFiveTextBinding> {

    /**
     * Paths of the selected items, kept in step with the adapter's selected flags by item taps and
     * the two select-all helpers; its size decides whether details can be shown.
     */
    private List<String> mPathList;
    private MediaFileAdapter mFileAdapter;
    /**
     * True means the next select-all tap selects everything. Nothing is selected at first, so it
     * starts true (false made the first tap a no-op).
     */
    private boolean mClickAll = true;

    public final int REQUEST_CODE_DELETE_IMAGE = 1000;

    // Static entry points used by the batch-delete confirm
    public static List<String> getSelectedPaths(SurplusFileActivity activity) {
        return activity.mPathList;
    }

    /**
     * Reruns the whole background scan; the adapter's rows are replaced only when the scan finds
     * something.
     */
    public static void reload(SurplusFileActivity activity) {
        activity.getSurplusFileData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_surplus_file;
    }

    @Override
    public void initData() {
        getSurplusFileData();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView() {
        mPathList = new ArrayList<>();
        mDataBinding.tvDelete.setOnClickListener(this);

        mFileAdapter = new MediaFileAdapter();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.setAdapter(mFileAdapter);
        mFileAdapter.setOnItemClickListener(this);


        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.ivTitleBack.setOnClickListener(this);
        mDataBinding.tvDetail.setOnClickListener(this);

        mDataBinding.tvDetail.setSelected(false);
        mDataBinding.tvDetail.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivTitleBack) {
            onBackPressed();
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvDelete) {//删除
            if (hasSelFile()) {
                showDeleteDialog();
            } else {
                ToastUtils.showShort(R.string.not_select);
            }
        } else if (id == R.id.tvDetail) {//详情
            if (CollectionUtils.isEmpty(mPathList)) {
                ToastUtils.showShort(R.string.not_select);
                return;
            }
            // Details need exactly one path; with two or more selected, a hint is shown instead.
            if (mPathList.size() == 1) {
                showInfoPopup();
            } else {
                ToastUtils.showShort(R.string.select_one);
            }
        } else if (id == R.id.tvSelectAll) {//全选
            if (CollectionUtils.isEmpty(mFileAdapter.getData())) {
                ToastUtils.showShort(getString(R.string.select_no_file));
                return;
            }
            // mClickAll chooses the direction, and the adapter is redrawn once after either
            // helper.
            if (mClickAll) {
                selectAllFile();
            } else {
                unSelectAllFile();
            }
            mFileAdapter.notifyDataSetChanged();

        }
    }

    private void getSurplusFileData() {
        // The loading dialog stays up until accept receives the scanned list.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                ArrayList<MediaInfo> list = new ArrayList<>();
                // getExternalCacheDir can return null when shared storage is unavailable, and the
                // null check below covers that case.
                File[] roots = {
                        mContext.getCacheDir(),
                        mContext.getExternalCacheDir(),
                        new File(Environment.getExternalStorageDirectory(), "Android/data/" + mContext.getPackageName() + "/cache"),
                        new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails"),
                        new File(Environment.getExternalStorageDirectory(), "Android/data/com.android.providers.media/albumthumbs")
                };
                // The external cache dir is the same folder as the third root on most devices, so
                // a root already scanned is skipped.
                Set<File> scanned = new HashSet<>();
                for (File root : roots) {
                    // File equality compares pathnames, so two roots count as the same only when
                    // their paths match exactly.
                    if (root != null && root.exists() && scanned.add(root)) {
                        searchSafeTempFiles(root, list);
                    }
                }
                // A single emission carries the whole list, which is empty when nothing qualified.
                emitter.onNext(list);
            }

            @Override
            public void accept(List<MediaInfo> mediaInfos) {
                hideDialog();
                // An empty result hides the list and shows tvEmpty without clearing the adapter's
                // existing data.
                if (!CollectionUtils.isEmpty(mediaInfos)) {
                    mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                    mDataBinding.tvEmpty.setVisibility(View.GONE);
                    mFileAdapter.editMode = true;
                    mFileAdapter.setList(mediaInfos);
                } else {
                    mDataBinding.recyclerView.setVisibility(View.GONE);
                    mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads the adapter's flags, not mPathList, so it answers for what the rows currently show.
     */
    private boolean hasSelFile() {
        for (MediaInfo mediaInfo : mFileAdapter.getData()) {
            if (mediaInfo.isSelected()) {
                return true;
            }
        }
        return false;
    }

    private boolean isSafeTempFile(File file) {
        String name = file.getName().toLowerCase();
        String path = file.getPath().toLowerCase();
        // Anything modified in the last 300,000 ms, five minutes, is never offered, whatever its
        // name.
        if (file.lastModified() > System.currentTimeMillis() - 300_000L) return false;
        // Names and paths are lowercased first, so THUMB_A.JPG matches thumb_. Because
        // path.contains("cache") matches every file under the cache roots, any file there older
        // than five minutes qualifies; a zero-length file elsewhere must also be older than
        // 86,400,000 ms, one day.
        boolean isRecyclable = name.startsWith("thumb_")
                || name.endsWith(".thumb")
                || name.endsWith(".tmp")
                || name.endsWith(".temp")
                || path.contains("cache")
                || path.contains("/temp/")
                || (file.length() == 0 && file.lastModified() < System.currentTimeMillis() - 86400000L);
        // Exclusions override every match above: cache/journal.tmp matches .tmp and cache, but its
        // name starts with journal, so the method returns false.
        boolean isCritical = name.equals(".nomedia")
                || name.startsWith("journal")
                || path.contains("shared_prefs")
                || path.contains("databases");
        return isRecyclable && !isCritical;
    }

    private void searchSafeTempFiles(File dir, List<MediaInfo> list) {
        // listFiles gives null for a folder it cannot read, and that folder is then skipped;
        // subfolders are walked depth-first with no depth limit.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    searchSafeTempFiles(file, list);
                } else if (isSafeTempFile(file)) {
                    // The date is passed in seconds, lastModified divided by 1000.
                    list.add(new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified() / 1000, null ,null));
                }
            }
        }
    }


    /**
     * Nothing is deleted until the user accepts the confirm dialog.
     */
    private void showDeleteDialog() {
        DialogUtil.asConfirm(mContext, getString(R.string.delete_text), getString(R.string.sure), () -> {
            // The selected files are turned into Uris and passed to deleteResByList, whose result
            // comes back through onActivityResult.
            List<Uri> list = new ArrayList<>();
            for (MediaInfo mediaInfo : mFileAdapter.getData()) {
                if (mediaInfo.isSelected()) {
                    list.add(FileUtil.getUri(mContext, mediaInfo.getPath()));
                }
            }
            deleteResByList(list);
        }).show();
    }
    private void showInfoPopup() {
        // Reached only when mPathList holds exactly one path, so its first entry is the selected
        // file.
        InfoPopup infoPopup = new InfoPopup(mContext);
        infoPopup.path = mPathList.get(0);
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(infoPopup)
                .show();
    }
    /**
     * The path list is cleared before refilling, so repeated calls add no duplicates; tvDetail is
     * turned off here whatever the count.
     */
    private void selectAllFile() {
        mDataBinding.tvDetail.setSelected(false);
        mDataBinding.tvDetail.setEnabled(false);
        mClickAll = false;
        mPathList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (MediaInfo mediaInfo : mFileAdapter.getData()) {
            mPathList.add(mediaInfo.getPath());
            mediaInfo.setSelected(true);
        }
    }
    private void unSelectAllFile() {

        mDataBinding.tvDetail.setSelected(false);
        mDataBinding.tvDetail.setEnabled(false);
        mPathList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        for (MediaInfo mediaInfo : mFileAdapter.getData()) {
            mediaInfo.setSelected(false);
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private void clearSelPath() {
        // Selected paths go into a set, so each removeIf check is a hash lookup rather than a scan
        // of mPathList.
        if (!CollectionUtils.isEmpty(mPathList)) {
            Set<String> selectedPathSet = new HashSet<>();
            for (String path : mPathList) {
                selectedPathSet.add(path);
            }
            // Entries are removed when their path is among the selected paths.
            mFileAdapter.getData().removeIf(mediaInfo -> selectedPathSet.contains(mediaInfo.getPath()));
        }
        // When no rows are left, this screen and any open InnerStorageAnalyseActivity are closed;
        // the rescan below still runs.
        if(CollectionUtils.isEmpty(mFileAdapter.getData())){
            onBackPressed();
            ActivityUtils.finishActivity(InnerStorageAnalyseActivity.class);
        }
        mPathList.clear();
        // The rescan reloads the adapter from disk, so the rows follow the files that remain.
        getSurplusFileData();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof MediaFileAdapter) {
            if (mFileAdapter.getItem(position).isSelected()) {
                mFileAdapter.getItem(position).setSelected(false);
                // List.remove(Object) drops only the first equal path, and a path is added once
                // each time its item becomes selected.
                mPathList.remove(mFileAdapter.getItem(position).getPath());
            } else {
                mFileAdapter.getItem(position).setSelected(true);
                mPathList.add(mFileAdapter.getItem(position).getPath());
            }
            // Tapping A and then B gives two paths and turns tvDetail off; tapping B again leaves
            // one path and turns it back on.
            if (mPathList.size() == 1) {
                mDataBinding.tvDetail.setSelected(true);
                mDataBinding.tvDetail.setEnabled(true);
            } else {
                mDataBinding.tvDetail.setSelected(false);
                mDataBinding.tvDetail.setEnabled(false);
            }
            mFileAdapter.notifyDataSetChanged();
            hasSelectAll();
        }
    }
    private void hasSelectAll() {
        for (MediaInfo mediaInfo : mFileAdapter.getData()) {
            // An empty adapter counts as fully selected, which leaves mClickAll false.
            if (!mediaInfo.isSelected()) {
                mClickAll = true;
                mDataBinding.tvSelectAll.setSelected(false);
                return;
            }
        }
        mClickAll = false;
        mDataBinding.tvSelectAll.setSelected(true);
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes get only the base class handling.
        if (requestCode == REQUEST_CODE_DELETE_IMAGE) {
            // dismissDialog runs on both branches; on success, clearSelPath first removes the
            // selected rows and starts a rescan.
            if (resultCode == RESULT_OK) {
                ToastUtils.showShort(R.string.delete_success);
                clearSelPath();
                dismissDialog();
            } else {
                ToastUtils.showShort(R.string.delete_fail);
                dismissDialog();
            }
        }
    }

}
