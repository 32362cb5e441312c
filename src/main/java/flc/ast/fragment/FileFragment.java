/*
 * Reports internal storage use and opens the tool screens. initData reads StatFs figures for
 * internal memory and shows free space, used over total, and a used percentage on a progress bar
 * capped at 100. initView sets the status bar padding and routes each tool button's clicks to
 * onClickCallback. That method matches the view by id: the app manager button starts
 * AppManagerActivity directly, and every other button makes a StkPermissionHelper request with its
 * own description text and a callback object built with this fragment.
 */
package flc.ast.fragment;

import app.binding.EditFormBaseBinding;

import callback.AppDataLoader;
import callback.DownloadPermissionCallback;
import callback.ExportTask;
import callback.FileManagerPermissionCallback;
import callback.FileRepeatPermissionCallback;
import callback.PhotoPermissionCallback;
import listener.ViewTouchListener;
import callback.WxCleanPermissionCallback;

import android.os.StatFs;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import flc.ast.R;
import app.activity.AppManagerActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class FileFragment extends BaseNoModelFragment<EditFormBaseBinding> {

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initData() {
        // 统计并加载内存
        StatFs stat = StorageUtil.getInternalMemory();
        // Used blocks are the total minus the blocks available to the app, so blocks StatFs
        // reserves for the system count as used.
        long usedBlocks = stat.getBlockCountLong() - stat.getAvailableBlocksLong();
        long useSize = usedBlocks * stat.getBlockSizeLong(); // 已用容量
        long fullSize = stat.getTotalBytes(); // 全部容量
        // Free space is total bytes minus used bytes, formatted by ConvertUtils with 3 decimal
        // places.
        String residualSizeStr = ConvertUtils.byte2FitMemorySize(fullSize - useSize, 3);
        mDataBinding.tvResidual.setText(getString(R.string.residual_ram) + residualSizeStr);
        mDataBinding.pbMemory.setMax(100); // 设置进度条总长度
        // Float division gives the used fraction: 32 GB used of 128 GB gives 0.25 and a progress
        // of 25, and the int cast truncates, so 0.257 also shows 25.
        float percent = useSize * 1.0f / fullSize;
        mDataBinding.pbMemory.setProgress((int) (100 * percent)); // 设置已用容量百分比
        mDataBinding.tvMemory.setSelected(true);
        // Shows used and total bytes in the same 3-decimal format as the free-space text, as
        // used/total.
        mDataBinding.tvMemory.setText(ConvertUtils.byte2FitMemorySize(useSize, 3) + "/" + ConvertUtils.byte2FitMemorySize(fullSize, 3));
    }

    @Override
    public void initView() {
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mDataBinding.ivDownload.setOnClickListener(this);
        mDataBinding.pbMemory.setOnTouchListener(new ViewTouchListener(0));
        mDataBinding.ivClearJunk.setOnClickListener(this);
        mDataBinding.ivFileRepeat.setOnClickListener(this);
        mDataBinding.ivAPPPackage.setOnClickListener(this);
        mDataBinding.ivWXRubbishClean.setOnClickListener(this);
        mDataBinding.ivAPPManager.setOnClickListener(this);
        mDataBinding.ivFilePhoto.setOnClickListener(this);
        mDataBinding.ivFileManager.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivAPPManager) {
            // 应用管理
            startActivity(AppManagerActivity.class);
        } else if (id == R.id.ivFileManager) {
            // Each button's work lives in its callback object; nothing runs here after request().
            // File manager and documents both go through the all-files storage request.
            StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.request_storage_permission_tips))
                .callback(new FileManagerPermissionCallback(this))
                .request();
        } else if (id == R.id.ivClearJunk) {
            // Clear junk and the storage scan ask the same permission with the same description
            // text but use different callbacks.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.request_file_permission_tips))
                .callback(new ExportTask(this))
                .request();
        } else if (id == R.id.ivAPPPackage) {
            // The app package button asks for the audio permission with its own description text
            // and loads through an AppDataLoader.
            StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
                .reqPermissionDesc(getString(R.string.request_apk_permission_tips))
                .callback(new AppDataLoader(this))
                .request();
        } else if (id == R.id.ivWXRubbishClean) {
            // Like the file manager button, the cleanup button uses the all-files storage request,
            // but with a different description and callback.
            StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.request_all_permission_tips))
                .callback(new WxCleanPermissionCallback(this))
                .request();
        } else if (view == mDataBinding.ivDownload) {
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.request_record_permission_tips))
                .callback(new DownloadPermissionCallback(this))
                .request();
        } else if (id == R.id.ivFileRepeat) {
            // The duplicate-file button shares the permission and description text used by clear
            // junk but has its own callback.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.request_file_permission_tips))
                .callback(new FileRepeatPermissionCallback(this))
                .request();
        } else if (id == R.id.ivFilePhoto) {
            // The photo button asks the same image and video permission with its own description
            // text.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.request_image_permission_tips))
                .callback(new PhotoPermissionCallback(this))
                .request();
        }

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_file;
    }
}
