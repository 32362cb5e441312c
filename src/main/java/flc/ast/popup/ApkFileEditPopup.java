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

/**
 * This popup acts on one row of AppManagerActivity's adapter. Each action first closes the popup,
 * then does nothing if no listener is set.
 */
public class ApkFileEditPopup extends AttachPopupView implements View.OnClickListener {
    public ApkFileEditListener listener;

    @Override
    public final void onClick(View v) {
        // The ids must match the four views wired in onCreate; any other id is ignored.
        switch (v.getId()) {
            case R.id.tvDetail: {
                dismiss();
                ApkFileEditListener apkFileEditListener = this.listener;
                if (apkFileEditListener != null) {
                    // The listener must be an ItemActionListener whose activity is an
                    // AppManagerActivity, or this cast throws ClassCastException.
                    ItemActionListener itemActionListener = (ItemActionListener) apkFileEditListener;
                    AppManagerActivity appManagerActivity = (AppManagerActivity) itemActionListener.activity;
                    // The row is read at click time, so the adapter must still hold the item at
                    // that position.
                    AppManagerActivity.lookAppDetailFor(appManagerActivity, ((AppBean) AppManagerActivity.getAppAdapter(appManagerActivity).getItem(itemActionListener.position)).getPackageName());
                    return;
                }
                return;
            }
            case R.id.tvOpenApp: {
                dismiss();
                ApkFileEditListener apkFileEditListener2 = this.listener;
                if (apkFileEditListener2 != null) {
                    ItemActionListener itemActionListener2 = (ItemActionListener) apkFileEditListener2;
                    AppManagerActivity appManagerActivity2 = (AppManagerActivity) itemActionListener2.activity;
                    // The app is opened by the package name of the row picked in the list.
                    AppManagerActivity.openAppFor(appManagerActivity2, ((AppBean) AppManagerActivity.getAppAdapter(appManagerActivity2).getItem(itemActionListener2.position)).getPackageName());
                    return;
                }
                return;
            }
            case R.id.tvSharing: {
                dismiss();
                ApkFileEditListener apkFileEditListener3 = this.listener;
                if (apkFileEditListener3 != null) {
                    ItemActionListener itemActionListener3 = (ItemActionListener) apkFileEditListener3;
                    AppBean appBean = (AppBean) AppManagerActivity.getAppAdapter((AppManagerActivity) itemActionListener3.activity).getItem(itemActionListener3.position);
                    // This shares the installed package by its name, not a file path.
                    AeUtil.shareInstalledApk(appBean.getPackageName());
                    return;
                }
                return;
            }
            case R.id.tvExport: {
                dismiss();
                ApkFileEditListener apkFileEditListener4 = this.listener;
                if (apkFileEditListener4 != null) {
                    ItemActionListener itemActionListener4 = (ItemActionListener) apkFileEditListener4;
                    AppManagerActivity appManagerActivity4 = (AppManagerActivity) itemActionListener4.activity;
                    AppBean appBean = (AppBean) AppManagerActivity.getAppAdapter(appManagerActivity4).getItem(itemActionListener4.position);
                    AppManagerActivity.callHandleExport(appManagerActivity4, appBean.getPackageName());
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    public void setListener(ApkFileEditListener listener2) {
        this.listener = listener2;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.apk_file_edit;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Every view wired here must have a matching case in onClick.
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
