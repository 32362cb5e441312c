/*
 * Lists apps through AppFolderLoader, which RxUtil runs behind a loading dialog on every onResume,
 * so the list refreshes whenever the user returns to this screen. Tapping a row opens
 * AppFolderEditPopup anchored at that row, with an AppUninstallListener holding the row position.
 * Static entry points give the loader and the popup listeners access to the adapter, the app
 * details page and the uninstall confirmation.
 */
package app.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.AppAdapter;
import app.binding.ListPageBinding;

import com.blankj.utilcode.util.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.popup.AppFolderEditPopup;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class AppFolderActivity extends BaseAc<ListPageBinding> {

    private AppAdapter appFolderAdapter;

    // Static entry points used by the loader and popup listeners of this screen
    public static AppAdapter getAppFolderAdapter(AppFolderActivity activity) {
        return activity.appFolderAdapter;
    }

    public static void lookAppDetailFor(AppFolderActivity activity, String packageName) {
        activity.lookAppDetail(packageName);
    }

    public static void showUninstallPopupAt(AppFolderActivity activity, int position) {
        activity.showUninstallPopup(position);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_export_info;
    }

    @Override
    public void onResume() {
        super.onResume();
        getAppData();
    }

    @Override
    public void initView() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        mDataBinding.container.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        appFolderAdapter = new AppAdapter(R.layout.item_app_list, 0);
        mDataBinding.recyclerView.setAdapter(appFolderAdapter);
        appFolderAdapter.setOnItemClickListener(this);

        mDataBinding.ivTitleBack.setOnClickListener(this);

    }

    @Override
    public void initData() {
    }

    private void getAppData() {
        showDialog(getString(R.string.string_loading));
        RxUtil.create(new AppFolderLoader(this));
    }

    private void showApkFolderEditPopup(View v, int position) {
        AppFolderEditPopup appFolderEditPopup = new AppFolderEditPopup(mContext);
        // The listener keeps the row position for whichever action follows.
        appFolderEditPopup.setListener(new AppUninstallListener(this, position));
        new XPopup.Builder(mContext).hasShadowBg(Boolean.FALSE).dismissOnTouchOutside(Boolean.TRUE)
                .isDestroyOnDismiss(true).atView(v).asCustom(appFolderEditPopup).show();
    }

    private void showUninstallPopup(int position) {
        new XPopup.Builder(mContext).asConfirm(getString(R.string.app_uninstall_confirm_tip),
                getString(R.string.app_uninstall_tip), new AppUninstallListener(this,position
                )).show();
    }

    private void lookAppDetail(String packageName) {
        // Builds an intent for the system app details screen of packageName. If startActivity
        // throws, the stack trace is printed and the screen stays as it is.
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, false);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivTitleBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        showApkFolderEditPopup(view, position);
    }

}
