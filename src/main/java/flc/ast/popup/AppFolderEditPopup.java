/*
 * Attach popup with two actions for one row of AppFolderActivity's list: details and uninstall.
 * Each click dismisses the popup. If a listener is set, the popup casts it to AppUninstallListener
 * to get the activity and row position. Details resolves the AppBean at that position and passes
 * its package name on. Uninstall passes the position itself.
 */
package flc.ast.popup;

import app.binding.AppFolderEditBinding;

import app.listener.AppFolderEditListener;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.R;
import app.activity.AppFolderActivity;
import app.activity.AppUninstallListener;
import flc.ast.bean.AppBean;

public class AppFolderEditPopup extends AttachPopupView implements View.OnClickListener {
    public AppFolderEditListener listener;

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDetail: {
                // The popup closes before the listener check, so with no listener a tap only
                // dismisses.
                dismiss();
                if (this.listener != null) {
                    // The listener must be an AppUninstallListener, or this cast throws
                    // ClassCastException.
                    AppUninstallListener appUninstallListener = (AppUninstallListener) this.listener;
                    AppFolderActivity appFolderActivity = appUninstallListener.appFolderActivity;
                    // Looks up the row at the stored position in the activity's current adapter.
                    AppBean appBean = AppFolderActivity.getAppFolderAdapter(appFolderActivity).getItem(appUninstallListener.position);
                    AppFolderActivity.lookAppDetailFor(appFolderActivity, appBean.getPackageName());
                    return;
                }
                return;
            }
            case R.id.tvUninstall: {
                dismiss();
                if (this.listener != null) {
                    AppUninstallListener appUninstallListener = (AppUninstallListener) this.listener;
                    // Passes the row position rather than a package name, so the activity resolves
                    // the app itself.
                    AppFolderActivity.showUninstallPopupAt(appUninstallListener.appFolderActivity, appUninstallListener.position);
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    public void setListener(AppFolderEditListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        // The app_folder_edit layout must define tvUninstall and tvDetail for onCreate's binding.
        return R.layout.app_folder_edit;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Only two entries get this popup as their click handler, so only their ids reach onClick.
        AppFolderEditBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvUninstall.setOnClickListener(this);
        binding.tvDetail.setOnClickListener(this);
    }

    public AppFolderEditPopup(Context context) {
        super(context);
    }
}
