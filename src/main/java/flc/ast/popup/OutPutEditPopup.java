package flc.ast.popup;

import app.activity.ItemActionListener;
import app.binding.HeaderPanelBaseBinding;

import app.listener.OutPutEditListener;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.valtaza.apkextract.lib.model.AeExportInfo;

import flc.ast.R;
import app.activity.OutPutRecordActivity;

import stark.common.basic.utils.IntentUtil;

/**
 * This menu acts on one row of OutPutRecordActivity's adapter. Every action closes the popup
 * first.
 */
public class OutPutEditPopup extends AttachPopupView implements View.OnClickListener {
    public OutPutEditListener listener;

    @Override
    public final void onClick(View v) {
        // The four cases match the views wired in onCreate; other ids are ignored.
        switch (v.getId()) {
            case R.id.tvDelete: {
                dismiss();
                OutPutEditListener outPutEditListener = this.listener;
                if (outPutEditListener != null) {
                    // The listener must be an ItemActionListener whose activity is an
                    // OutPutRecordActivity, or these casts throw ClassCastException.
                    ItemActionListener itemActionListener = (ItemActionListener) outPutEditListener;
                    OutPutRecordActivity outPutRecordActivity = (OutPutRecordActivity) itemActionListener.activity;
                    // The item is fetched at click time, so the position must still point at the
                    // same export.
                    AeExportInfo aeExportInfo = (AeExportInfo) OutPutRecordActivity.getExportInfoAdapter(outPutRecordActivity).getItem(itemActionListener.position);
                    // The item is handed to the activity's delete dialog instead of being deleted
                    // here.
                    OutPutRecordActivity.callShowDelDialog(outPutRecordActivity, aeExportInfo);
                    return;
                }
                return;
            }
            case R.id.tvDetail: {
                dismiss();
                OutPutEditListener outPutEditListener2 = this.listener;
                if (outPutEditListener2 != null) {
                    ItemActionListener itemActionListener2 = (ItemActionListener) outPutEditListener2;
                    OutPutRecordActivity outPutRecordActivity2 = (OutPutRecordActivity) itemActionListener2.activity;
                    OutPutRecordActivity.callLookAppDetail(outPutRecordActivity2, ((AeExportInfo) OutPutRecordActivity.getExportInfoAdapter(outPutRecordActivity2).getItem(itemActionListener2.position)).packageName);
                    return;
                }
                return;
            }
            case R.id.tvOpen: {
                dismiss();
                OutPutEditListener outPutEditListener3 = this.listener;
                if (outPutEditListener3 != null) {
                    ItemActionListener itemActionListener3 = (ItemActionListener) outPutEditListener3;
                    OutPutRecordActivity outPutRecordActivity3 = (OutPutRecordActivity) itemActionListener3.activity;
                    // The Intent is built from the exported file path, not the package name.
                    outPutRecordActivity3.startActivity(IntentUtils.getInstallAppIntent(FileUtils.getFileByPath(((AeExportInfo) OutPutRecordActivity.getExportInfoAdapter(outPutRecordActivity3).getItem(itemActionListener3.position)).exportFilePath)));
                    return;
                }
                return;
            }
            case R.id.tvSharing: {
                dismiss();
                OutPutEditListener outPutEditListener4 = this.listener;
                if (outPutEditListener4 != null) {
                    ItemActionListener itemActionListener4 = (ItemActionListener) outPutEditListener4;
                    OutPutRecordActivity outPutRecordActivity4 = (OutPutRecordActivity) itemActionListener4.activity;
                    // This shares the exported file at exportFilePath, as the record shows it, even
                    // after the app was updated or uninstalled.
                    IntentUtil.shareAudio(outPutRecordActivity4, ((AeExportInfo) OutPutRecordActivity.getExportInfoAdapter(outPutRecordActivity4).getItem(itemActionListener4.position)).exportFilePath);
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    public void setListener(OutPutEditListener listener2) {
        this.listener = listener2;
    }

    @Override
    public int getImplLayoutId() {
        // The layout is header_panel_base, and its binding must expose tvSharing, tvOpen, tvDetail
        // and tvDelete.
        return R.layout.header_panel_base;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        HeaderPanelBaseBinding headerPanelBaseBinding = DataBindingUtil.bind(getPopupImplView());
        headerPanelBaseBinding.tvSharing.setOnClickListener(this);
        headerPanelBaseBinding.tvOpen.setOnClickListener(this);
        headerPanelBaseBinding.tvDetail.setOnClickListener(this);
        headerPanelBaseBinding.tvDelete.setOnClickListener(this);
    }

    public OutPutEditPopup(Context context) {
        super(context);
    }
}
