/*
 * Lists installed apps and lets the user export, inspect, open or uninstall each one. initData
 * shows a loading dialog and hands loading to AppManagerLoader through RxUtil. Tapping a row opens
 * an ApkFileEditPopup anchored at that row, and its ItemActionListener acts on the chosen
 * position. Export goes from handleExport (storage permission) to exportAfterGetPermission
 * (confirmation dialog) to startExport (progress dialog plus AppExportCallback). The public static
 * methods give those helper classes access to the private steps and to mApkAdapter.
 */
package app.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.valtaza.apkextract.lib.model.AeExporter;

import app.adapter.AppBeanAdapter;
import app.binding.ImageListBinding;
import permission.PermissionCallback;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.popup.ApkFileEditPopup;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Holds the app list; all row actions run through the static entry points below.
 */
public class AppManagerActivity extends BaseAc<ImageListBinding> {

    /**
     * Created in initView; helpers read it through getAppAdapter, so it is null until initView has
     * run.
     */
    private AppBeanAdapter mApkAdapter;

    /**
     * Sends exporting through the storage permission matching the device's Android level before
     * anything is written.
     */
    private void handleExport(String packageName) {
        // Android 11+ needs all-files access before exporting
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                exportAfterGetPermission(packageName);
            } else {
                // When access is missing, this only opens the system settings page for this app
                // and nothing is exported, so the user has to start the export again after
                // granting it.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        } else {
            // Below Android 11 the classic write permission is asked for at runtime, and
            // PermissionCallback continues the export for this package once it is granted.
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(new PermissionCallback(17, this, packageName))
                    .request();
        }
    }

    private void exportAfterGetPermission(String packageName) {
        // Picks between two dialogs depending on whether an export for this package already exists
        // under the export root.
        if (AeExporter.getInstance().isExportExist(packageName)) {
            String content = getString(R.string.export_exists_content, AeExporter.getExportFileName(packageName), AeExporter.getExportRootDir());
            // Left button re-exports over the existing file; the right button only has its label
            // and colour set here.
            new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.dialog_tip_title))
                    .content(content)
                    .leftBtnText(getString(R.string.export_again))
                    .leftBtnListener(new ExportDialogListener(this, packageName, 0))
                    .rightBtnText(getString(R.string.export_cancel))
                    .rightBtnTextColor(Color.parseColor("#0000FF"))
                    .build()
                    .show();
        } else {
            // No earlier export exists, so the dialog names the app and the target folder and only
            // the right button is wired to export.
            String content = getString(R.string.export_new_content, AppUtils.getAppName(packageName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.dialog_tip_title))
                    .content(content)
                    .rightBtnListener(new ExportDialogListener(this, packageName, 1))
                    .rightBtnTextColor(Color.parseColor("#0000FF"))
                    .build()
                    .show();
        }
    }

    private void getAppData() {
        // The loading dialog is shown first, and the RxUtil task started with AppManagerLoader
        // carries on the loading work.
        showDialog(getString(R.string.loading_data));
        RxUtil.create(new AppManagerLoader(this));
    }

    /**
     * Both dialog buttons lead to the same export, so the clicked view is not needed.
     */
    private void exportLeftClick(String packageName, View view) {
        startExport(packageName);
    }

    private void exportRightClick(String packageName, View view) {
        startExport(packageName);
    }

    // Entry points for the helper classes that handle dialog, popup and permission callbacks
    public static void performExportRightClick(AppManagerActivity activity, String packageName, View view) {
        activity.exportRightClick(packageName, view);
    }

    public static void performExportLeftClick(AppManagerActivity activity, String packageName, View view) {
        activity.exportLeftClick(packageName, view);
    }

    public static AppBeanAdapter getAppAdapter(AppManagerActivity activity) {
        return activity.mApkAdapter;
    }

    public static void callExportAfterGetPermission(AppManagerActivity activity, String packageName) {
        activity.exportAfterGetPermission(packageName);
    }

    public static void callHandleExport(AppManagerActivity activity, String packageName) {
        activity.handleExport(packageName);
    }

    public static void lookAppDetailFor(AppManagerActivity activity, String packageName) {
        activity.lookAppDetail(packageName);
    }

    public static void lookAppDetailFor(AppManagerActivity activity, String packageName, View view) {
        activity.lookAppDetail(packageName);
    }

    /**
     * Packages without a launcher activity give a null intent, and then nothing happens.
     */
    public static void openAppFor(AppManagerActivity activity, String packageName) {
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            activity.startActivity(launchIntent);
        }
    }

    /** Asks, then hands the package to the system uninstaller. */
    public static void showUninstallPopup(AppManagerActivity activity, String packageName, View view) {
        // Only the confirm action fires ACTION_DELETE with a "package:" URI, which lets the system
        // uninstaller take over.
        new XPopup.Builder(activity).asConfirm(activity.getString(R.string.app_uninstall_confirm_tip),
                activity.getString(R.string.app_uninstall_tip),
                () -> activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)))).show();
    }

    private void lookAppDetail(String packageName) {
        Intent appDetailIntent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, false);
        // Starting the settings screen may throw, for example when no activity handles the intent,
        // so a failure is only logged instead of crashing.
        try {
            startActivity(appDetailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startExport(String packageName) {
        // The progress dialog comes first, and the RxUtil task built from AppExportCallback runs
        // the export for this package.
        showDialog(getString(R.string.exporting));
        RxUtil.create(new AppExportCallback(this, packageName));
    }

    private void showApkEditPopup(View v, int position) {
        // The listener keeps the row position so the action picked in the popup applies to that
        // app.
        ApkFileEditPopup popup = new ApkFileEditPopup(mContext);
        popup.setListener(new ItemActionListener(this, position));

        // Anchored at the tapped row with no dimmed background, and destroyed on dismiss so each
        // tap builds a fresh popup.
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .atView(v)
                .asCustom(popup)
                .show();
    }


    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // No default creation extras are supplied to view models of this screen.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int onCreate() {
        return 2131558450;
    }

    @Override
    public void initData() {
        getAppData();
    }

    @Override
    public void initView() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mApkAdapter = new AppBeanAdapter(2131562114, 0);
        mDataBinding.recyclerView.setAdapter(mApkAdapter);
        mApkAdapter.setOnItemClickListener(this);
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivRecord) {
            startActivity(OutPutRecordActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof AppBeanAdapter) {
            showApkEditPopup(view, position);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped. The title acts as a back button, and any other view goes
        // to the base class.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.tvTitle) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }

    }
}
