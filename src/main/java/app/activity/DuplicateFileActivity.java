/*
 * Shows a given list of media items in a three-column checkable grid and lets the user check some,
 * view one item's details and delete the checked ones. The caller passes the items through start,
 * which stores them in a static field that initView reads, so start has to run before the activity
 * is created. Checked items are tracked both by each entity's checked flag and by their URI
 * strings in mPathList. On Android 11 and later, deletion uses a system MediaStore delete request;
 * after it succeeds, clearSelPath drops those entries and leaves the screen once none remain.
 */
package app.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.valtaza.picselect.entity.SelectMediaEntity;

import app.adapter.ImageVideoAdapter;
import app.binding.RecycleLabelsBinding;
import app.webui.MultiCallback;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.popup.InfoPopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class DuplicateFileActivity extends BaseAc<RecycleLabelsBinding> {

    /**
     * Set by start before launch and read in initView; because it is static, it outlives this
     * screen and the last call to start wins.
     */
    private static List<SelectMediaEntity> selectMediaEntityList;

    /**
     * URI strings of the checked entities, as returned by getUri.
     */
    private List<String> mPathList;
    private ImageVideoAdapter imageVideoAdapter;
    /** True when the next select-all tap checks everything; nothing is checked at first. */
    private boolean mClickAll = true;
    /**
     * Request code matched in onActivityResult for the system delete request.
     */
    public final int REQUEST_CODE_DELETE_IMAGE = 1000;

    // Static entry points used by the delete confirm below Android 11
    public static List<String> getPathList(DuplicateFileActivity activity) {
        return activity.mPathList;
    }

    public static void invokeClearSelPath(DuplicateFileActivity activity) {
        activity.clearSelPath();
    }


    @Override
    public int onCreate() {
        return R.layout.activity_find_file;
    }

    @Override
    public void initView() {
        mPathList = new ArrayList<>();
        mDataBinding.ivTitleBack.setOnClickListener(this);
        imageVideoAdapter = new ImageVideoAdapter();
        mDataBinding.recycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.recycleView.setAdapter(imageVideoAdapter);
        imageVideoAdapter.showCheck = true;
        // Fills the grid from the list stored by start.
        imageVideoAdapter.setList(selectMediaEntityList);
        imageVideoAdapter.setOnItemClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvDetail.setOnClickListener(this);
        // Detail starts disabled; single-item taps enable it only while exactly one item is
        // checked.
        mDataBinding.tvDetail.setSelected(false);
        mDataBinding.tvDetail.setEnabled(false);
    }

    /**
     * Nothing to load here, because initView already filled the grid.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success, the deleted entries are dropped from the grid; on any other result the
        // selection is kept. The loading dialog from showDeleteDialog is dismissed in both cases.
        if (requestCode == REQUEST_CODE_DELETE_IMAGE) {
            if (resultCode == RESULT_OK) {
                ToastUtils.showShort(R.string.delete_success);
                clearSelPath();
                dismissDialog();
            } else {
                ToastUtils.showShort(R.string.delete_failure);
                dismissDialog();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivTitleBack) {
                onBackPressed();
                return;
            }
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDetail:
                //查看文件信息
                if (CollectionUtils.isEmpty(mPathList)) {
                    ToastUtils.showShort(R.string.no_selected);
                    return;
                }
                // With more than one item checked, a toast refuses.
                if (mPathList.size() == 1) {
                    showInfoPopup();
                } else {
                    ToastUtils.showShort(R.string.only_view_one_file);
                }
                break;
            case R.id.tvSelectAll:
                // mClickAll picks select or clear, and both helpers flip it, so taps alternate.
                if (!CollectionUtils.isEmpty(imageVideoAdapter.getData())) {
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    imageVideoAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(getString(R.string.no_sel_file));
                }
                break;
            case R.id.tvDelete:
                if (hasSelFile()) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showShort(R.string.no_selected);
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof ImageVideoAdapter) {
            // Toggles the entity's flag and its URI in mPathList together; remove drops one
            // matching entry.
            if (imageVideoAdapter.getItem(position).isChecked()) {
                imageVideoAdapter.getItem(position).setChecked(false);
                mPathList.remove(imageVideoAdapter.getItem(position).getUri());
            } else {
                imageVideoAdapter.getItem(position).setChecked(true);
                mPathList.add(imageVideoAdapter.getItem(position).getUri());
            }
            if (mPathList.size() == 1) {
                mDataBinding.tvDetail.setSelected(true);
                mDataBinding.tvDetail.setEnabled(true);
            } else {
                mDataBinding.tvDetail.setSelected(false);
                mDataBinding.tvDetail.setEnabled(false);
            }
            imageVideoAdapter.notifyDataSetChanged();
            hasSelectAll();
        }
    }

    /**
     * Removes from the adapter's data each entity whose URI is in mPathList. The HashSet gives a
     * constant-time lookup per entity, and the Iterator's remove avoids the
     * ConcurrentModificationException that removing inside a for-each loop would raise. If the
     * grid ends up empty, the screen goes back and InnerStorageAnalyseActivity is finished too.
     * mPathList is cleared and the grid redrawn in every case.
     */
    private void clearSelPath() {
        if (!CollectionUtils.isEmpty(mPathList)) {
            Set<String> imagesToRemoveSet = new HashSet<>();
            for (String image : mPathList) {
                imagesToRemoveSet.add(image);
            }

            Iterator<SelectMediaEntity> iterator = imageVideoAdapter.getData().iterator();

            while (iterator.hasNext()) {
                SelectMediaEntity currentImage = iterator.next();

                if (imagesToRemoveSet.contains(currentImage.getUri())) {
                    iterator.remove();
                }
            }
        }

        if (CollectionUtils.isEmpty(imageVideoAdapter.getData())) {
            onBackPressed();
            ActivityUtils.finishActivity(InnerStorageAnalyseActivity.class);
        }


        mPathList.clear();
        imageVideoAdapter.notifyDataSetChanged();
    }

    /**
     * With an empty grid the loop never runs and select-all shows as checked.
     */
    private void hasSelectAll() {
        boolean allChecked = true;
        for (SelectMediaEntity mediaCheckEntity : imageVideoAdapter.getData()) {
            if (!mediaCheckEntity.isChecked()) {
                allChecked = false;
                break;
            }
        }
        if (allChecked) {
            mClickAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        } else {
            mClickAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        }
    }

    /**
     * Scans the flags, not mPathList; false for an empty grid.
     */
    private boolean hasSelFile() {
        boolean isSelFile = false;
        for (SelectMediaEntity mediaCheckEntity : imageVideoAdapter.getData()) {
            if (mediaCheckEntity.isChecked()) {
                isSelFile = true;
                break;
            }
        }
        return isSelFile;
    }

    /**
     * Checks every entity, lists its URI and turns Detail off; callers redraw afterwards.
     */
    private void selectAllFile() {
        mDataBinding.tvDetail.setSelected(false);
        mDataBinding.tvDetail.setEnabled(false);
        mClickAll = false;
        mPathList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (SelectMediaEntity mediaCheckEntity : imageVideoAdapter.getData()) {
            mPathList.add(mediaCheckEntity.getUri());
            mediaCheckEntity.setChecked(true);
        }
    }

    private void unSelectAllFile() {
        mDataBinding.tvDetail.setSelected(false);
        mDataBinding.tvDetail.setEnabled(false);
        mPathList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        for (SelectMediaEntity mediaCheckEntity : imageVideoAdapter.getData()) {
            mediaCheckEntity.setChecked(false);
        }
    }

    /**
     * On Android 11 and later, each stored URI string is parsed back into a Uri and MediaStore
     * builds a delete request. Its system dialog reports back to onActivityResult with
     * REQUEST_CODE_DELETE_IMAGE, where the loading dialog shown first is dismissed. Older versions
     * show an in-app confirm dialog instead.
     */
    private void showDeleteDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showDialog(getString(R.string.delete_loading));
            ArrayList<Uri> uris = new ArrayList<>();
            for (int i = 0; i < mPathList.size(); i++) {
                uris.add(Uri.parse(mPathList.get(i)));
            }
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(mContext.getContentResolver(), uris);
            try {
                startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE_DELETE_IMAGE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
            }
            return;
        }
        DialogUtil.asConfirm(mContext, getString(R.string.dialog_delete_tips), getString(R.string.you_want_delete_it), new MultiCallback(this, 4)).show();
    }

    private void showInfoPopup() {
        InfoPopup infoDialog = new InfoPopup(mContext);
        // Parses the stored URI string and passes it through UriUtils.uri2File; the popup takes the resulting
        // path.
        infoDialog.path = UriUtils.uri2File(Uri.parse(mPathList.get(0))).getPath();
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(infoDialog)
                .show();
    }


    /**
     * Stores the entities in the static field before starting the activity, because initView reads
     * them from there and not from the Intent.
     */
    public static void start(Context context, List<SelectMediaEntity> entities) {
        Intent intent = IntentUtil.getIntent(context, DuplicateFileActivity.class);
        selectMediaEntityList = entities;
        context.startActivity(intent);
    }


}
