/*
 * Shows the list of exported app records and lets the user act on each one. ExportInfoLoader, run
 * through RxUtil, fills the adapter. A row tap opens OutPutEditPopup with an ItemActionListener
 * bound to that row's position, from which the app's system settings page or a delete confirmation
 * can be reached. Confirming a delete removes the export through AeExporter's singleton and
 * reloads the whole list.
 */
package app.activity;

import flc.ast.R;
import app.binding.RecycleTitleBaseBinding;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.valtaza.apkextract.lib.model.AeExportInfo;
import com.valtaza.apkextract.lib.model.AeExporter;


import app.adapter.AeExportInfoAdapter;

import flc.ast.BaseAc;
import flc.ast.popup.OutPutEditPopup;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class OutPutRecordActivity extends BaseAc<RecycleTitleBaseBinding> {
    private AeExportInfoAdapter exportInfoAdapter;

    // Static entry points used by the record loader and the row popup
    public static AeExportInfoAdapter getExportInfoAdapter(OutPutRecordActivity activity) {
        return activity.exportInfoAdapter;
    }

    public static void callShowDelDialog(OutPutRecordActivity activity, AeExportInfo aeExportInfo) {
        activity.showDelDialog(aeExportInfo);
    }

    public static void callLookAppDetail(OutPutRecordActivity activity, String packageName) {
        activity.lookAppDetail(packageName);
    }

    @Override
    public int onCreate() {
        return 2131558477;
    }

    @Override
    public void initView() {
        this.mDataBinding.tvTitle.setOnClickListener(this);
        this.exportInfoAdapter = new AeExportInfoAdapter(2131562114, 0);
        this.mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        this.mDataBinding.recycleView.setAdapter(this.exportInfoAdapter);
        this.exportInfoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getOutPutData();
    }

    /**
     * Each call starts a fresh load; it runs on start and again after every delete.
     */
    private void getOutPutData() {
        RxUtil.create(new ExportInfoLoader(this));
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.tvTitle) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only taps that come from the export adapter open the popup.
        if (adapter instanceof AeExportInfoAdapter) {
            showApkEditPopup(view, position);
        }
    }

    private void lookAppDetail(String packageName) {
        // Builds the system app-details settings intent for packageName; if launching throws, the
        // stack trace is printed and the screen stays as it is.
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, false);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showApkEditPopup(View view, int position) {
        OutPutEditPopup popup = new OutPutEditPopup(mContext);
        popup.setListener(new ItemActionListener(this, position));
        new XPopup.Builder(mContext).hasShadowBg(false).dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true).atView(view).asCustom(popup).show();
    }

    private void showDelDialog(final AeExportInfo aeExportInfo) {
        // The message is the delete string with the record's app name filled in; only the right
        // button has a listener, and it runs the delete.
        String content = getString(R.string.export_delete_content, aeExportInfo.appName);
        new GeneralEvtDialog.Builder(this).title(getString(R.string.dialog_tip_title)).content(content).rightBtnListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OutPutRecordActivity.this.onDelConfirm(aeExportInfo, view);
            }
        }).rightBtnTextColor(Color.parseColor("#0000FF")).build().show();
    }

    /**
     * Deletes first and then reloads, so the list redraws without the removed record.
     */
    private void onDelConfirm(AeExportInfo aeExportInfo, View view) {
        AeExporter.getInstance().delExport(aeExportInfo);
        getOutPutData();
    }
}
