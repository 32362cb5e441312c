/*
 * Attach popup with four actions for one row of the app list in AppManagerActivity: details, open,
 * share and export. Each click first dismisses the popup. If a listener is set, the popup casts it
 * to ItemActionListener, reads the activity and the row position from it and fetches the AppBean
 * at that position from the activity's adapter. It then passes that bean's package name to a
 * static helper. setListener has to be called before the user taps, otherwise a tap only closes
 * the popup.
 */
package flc.ast.popup;

import app.activity.ItemActionListener;
import app.binding.ApkFileEditBinding;

import app.listener.ApkFileEditListener;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.AttachPopupView;
import com.valtaza.apkextract.lib.model.AeUtil;

import flc.ast.R;
import app.activity.AppManagerActivity;
import flc.ast.bean.AppBean;

public class ApkFileEditPopup extends AttachPopupView implements View.OnClickListener {
    public ApkFileEditListener listener;

    @Override
    public final void onClick(View v) {
        // The ids must match the four views wired in onCreate; any other id is ignored.
        switch (v.getId()) {
            case R.id.tvDetail: {
                // dismiss runs before the null check, so the popup closes even when no listener is
                // set.
                dismiss();
                if (this.listener != null) {
                    // The listener must be an ItemActionListener whose activity is an
                    // AppManagerActivity, or this cast throws ClassCastException.
                    ItemActionListener itemActionListener = (ItemActionListener) this.listener;
                    AppManagerActivity appManagerActivity = (AppManagerActivity) itemActionListener.activity;
                    // The position indexes the adapter as it is at click time. If the list changed
                    // after the popup opened, the package name comes from whichever row now sits
                    // at that index.
                    AppManagerActivity.lookAppDetailFor(appManagerActivity, AppManagerActivity.getAppAdapter(appManagerActivity).getItem(itemActionListener.position).getPackageName());
                    return;
                }
                return;
            }
            case R.id.tvOpenApp: {
                dismiss();
                if (this.listener != null) {
                    ItemActionListener itemActionListener = (ItemActionListener) this.listener;
                    AppManagerActivity appManagerActivity = (AppManagerActivity) itemActionListener.activity;
                    // Same lookup as the detail case, but the package name goes to openAppFor.
                    AppManagerActivity.openAppFor(appManagerActivity, AppManagerActivity.getAppAdapter(appManagerActivity).getItem(itemActionListener.position).getPackageName());
                    return;
                }
                return;
            }
            case R.id.tvSharing: {
                dismiss();
                if (this.listener != null) {
                    ItemActionListener itemActionListener = (ItemActionListener) this.listener;
                    // Only the adapter is needed here. The activity is cast inline and not kept.
                    AppBean appBean = AppManagerActivity.getAppAdapter((AppManagerActivity) itemActionListener.activity).getItem(itemActionListener.position);
                    // Sharing calls AeUtil directly with the package name instead of going through
                    // an AppManagerActivity helper.
                    AeUtil.shareInstalledApk(appBean.getPackageName());
                    return;
                }
                return;
            }
            case R.id.tvExport: {
                dismiss();
                if (this.listener != null) {
                    ItemActionListener itemActionListener = (ItemActionListener) this.listener;
                    AppManagerActivity appManagerActivity = (AppManagerActivity) itemActionListener.activity;
                    AppBean appBean = AppManagerActivity.getAppAdapter(appManagerActivity).getItem(itemActionListener.position);
                    // Export is handed to the activity together with the package name, so the
                    // popup itself does no file work.
                    AppManagerActivity.callHandleExport(appManagerActivity, appBean.getPackageName());
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    public void setListener(ApkFileEditListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        // The apk_file_edit layout must define tvDetail, tvOpenApp, tvSharing and tvExport,
        // because onCreate reads all four from its binding.
        return R.layout.apk_file_edit;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Binds the inflated content view so the four entries can be reached as typed fields.
        ApkFileEditBinding apkFileEditBinding = DataBindingUtil.bind(getPopupImplView());
        apkFileEditBinding.tvSharing.setOnClickListener(this);
        apkFileEditBinding.tvOpenApp.setOnClickListener(this);
        apkFileEditBinding.tvDetail.setOnClickListener(this);
        apkFileEditBinding.tvExport.setOnClickListener(this);
    }

    public ApkFileEditPopup(Context context) {
        super(context);
    }
}
