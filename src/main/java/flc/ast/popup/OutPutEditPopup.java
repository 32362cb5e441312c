/*
 * Attach popup with four actions for one row of OutPutRecordActivity's export records: delete,
 * details, open and share. Each click dismisses the popup. If a listener is set, the popup casts
 * it to ItemActionListener and uses its activity and position to fetch the AeExportInfo row from
 * the activity's adapter. Delete goes through the activity's confirmation dialog. Details uses the
 * record's package name. Open and share use its exported file path. Without a listener a tap only
 * closes the popup.
 */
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

public class OutPutEditPopup extends AttachPopupView implements View.OnClickListener {
    public OutPutEditListener listener;

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDelete: {
                // The popup closes before any action runs, so the delete dialog opens with the
                // popup already gone.
                dismiss();
                if (this.listener != null) {
                    // The listener must be an ItemActionListener whose activity is an
                    // OutPutRecordActivity, or these casts throw ClassCastException.
                    ItemActionListener itemActionListener = (ItemActionListener) this.listener;
                    OutPutRecordActivity outPutRecordActivity = (OutPutRecordActivity) itemActionListener.activity;
                    AeExportInfo aeExportInfo = OutPutRecordActivity.getExportInfoAdapter(outPutRecordActivity).getItem(itemActionListener.position);
                    // The whole record goes to the activity, which shows the dialog. The popup
                    // deletes nothing itself.
                    OutPutRecordActivity.callShowDelDialog(outPutRecordActivity, aeExportInfo);
                    return;
                }
                return;
            }
            case R.id.tvDetail: {
                dismiss();
                if (this.listener != null) {
                    ItemActionListener itemActionListener = (ItemActionListener) this.listener;
                    OutPutRecordActivity outPutRecordActivity = (OutPutRecordActivity) itemActionListener.activity;
                    // Details are looked up by the record's packageName, not by the exported file.
                    OutPutRecordActivity.callLookAppDetail(outPutRecordActivity, OutPutRecordActivity.getExportInfoAdapter(outPutRecordActivity).getItem(itemActionListener.position).packageName);
                    return;
                }
                return;
            }
            case R.id.tvOpen: {
                dismiss();
                if (this.listener != null) {
                    ItemActionListener itemActionListener = (ItemActionListener) this.listener;
                    OutPutRecordActivity outPutRecordActivity = (OutPutRecordActivity) itemActionListener.activity;
                    // Converts exportFilePath to a File and starts the system install intent for
                    // it. The file must still exist at that path for the installer to open it.
                    outPutRecordActivity.startActivity(IntentUtils.getInstallAppIntent(FileUtils.getFileByPath(OutPutRecordActivity.getExportInfoAdapter(outPutRecordActivity).getItem(itemActionListener.position).exportFilePath)));
                    return;
                }
                return;
            }
            case R.id.tvSharing: {
                dismiss();
                if (this.listener != null) {
                    ItemActionListener itemActionListener = (ItemActionListener) this.listener;
                    OutPutRecordActivity outPutRecordActivity = (OutPutRecordActivity) itemActionListener.activity;
                    // This shares the exported file at exportFilePath, as the record shows it, even
                    // after the app was updated or uninstalled.
                    IntentUtil.shareAudio(outPutRecordActivity, OutPutRecordActivity.getExportInfoAdapter(outPutRecordActivity).getItem(itemActionListener.position).exportFilePath);
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    public void setListener(OutPutEditListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        // The header_panel_base layout must define tvSharing, tvOpen, tvDetail and tvDelete,
        // because onCreate binds all four.
        return R.layout.header_panel_base;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // All four entries route to this popup's onClick, which switches on view id.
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
