/*
 * Lists APK resources and installs the one the user picks. start stores the list in a static field
 * before launching, and initView shows it with nothing selected. Tapping a row records its path
 * and highlights it, and the install button launches the system install intent for that file.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.ApkFileAdapter;
import app.binding.InstallAppBinding;
import model.SelectableResource;

import flc.ast.BaseAc;
import flc.ast.R;

import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

public class InstallAppActivity extends BaseAc<InstallAppBinding> {

    /**
     * Set by start before the activity launches and read once in initView. It stays referenced
     * after the screen closes.
     */
    public static List<SelectableResource> selectFileBeanList;
    private ApkFileAdapter appAdapter;
    private String selPath;

    public static void start(Context context, List<SelectableResource> selectFileBeanList) {
        Intent intent = IntentUtil.getIntent(context, InstallAppActivity.class);
        InstallAppActivity.selectFileBeanList = selectFileBeanList;
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mDataBinding.imgBack.setOnClickListener(this);
        mDataBinding.rvApp.setLayoutManager(new LinearLayoutManager(mContext));
        appAdapter = new ApkFileAdapter(R.layout.item_apk, 0);
        // A value of -1 means no row is highlighted until the first tap.
        appAdapter.selectedPosition = -1;
        mDataBinding.rvApp.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(this);
        appAdapter.setList(selectFileBeanList);
        mDataBinding.tvInstallApp.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.install_app;
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof ApkFileAdapter) {
            // Only the most recent tap counts; selPath and the highlighted row always refer to the
            // same item.
            selPath = appAdapter.getItem(position).path;
            appAdapter.selectedPosition = position;
            // Redraws every row so that the old highlight is cleared as well as the new one drawn.
            appAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvInstallApp) {
            // If the user has not tapped a row, selPath is still empty and a toast asks them to
            // select a file instead.
            if (!TextUtils.isEmpty(selPath)) {
                Intent intent = IntentUtils.getInstallAppIntent(FileUtils.getFileByPath(selPath));
                // If no install intent could be built for the file, nothing happens.
                if (intent != null) {
                    Utils.getApp().startActivity(intent);
                }
            } else {
                ToastUtils.showShort(R.string.please_select_file);
            }
        }
    }
}
