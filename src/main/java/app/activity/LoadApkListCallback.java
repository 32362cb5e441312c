/*
 * Loads installed non-system apps for SendFileActivity in the background. doBackground emits the
 * package names. accept adds one SelectableResource per package to the activity's app list and
 * sums the sizes for the count and size labels. A null or empty result marks the app option
 * unselected and shows a no-apps message with size 0.
 */
package app.activity;

import flc.ast.R;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.valtaza.apkextract.lib.model.AeUtil;

import model.SelectableResource;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class LoadApkListCallback implements RxUtil.Callback {

    public final SendFileActivity activity;

    public LoadApkListCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
    }

    @Override
    public final void accept(Object response) {
        List<String> packageNames = (List<String>) response;
        // The loading dialog is hidden first, whatever the result.
        activity.dismissDialog();
        if (!CollectionUtils.isEmpty(packageNames)) {
            long totalSize = 0;
            for (String packageName : packageNames) {
                // Each package's installed file length is read twice, once for the total and once
                // for the entry.
                totalSize += FileUtils.getLength(AppUtils.getAppPath(packageName));
                SendFileActivity.getAppList(activity).add(new SelectableResource(packageName, FileUtils.getLength(AppUtils.getAppPath(packageName))));
            }
            // The count uses the full list size, so entries already in the list before this call
            // are counted too; the total size covers only this call's packages.
            activity.mDataBinding.tvAppCount.setText(activity.getString(R.string.apps_count_prefix) + SendFileActivity.getAppList(activity).size() + ")");
            activity.mDataBinding.tvAppSize.setText(ConvertUtils.byte2FitMemorySize(totalSize, 3));
        } else {
            activity.mDataBinding.ivAppSelect.setSelected(false);
            activity.mDataBinding.tvAppTips.setText(R.string.no_apps_found);
            activity.mDataBinding.tvAppSize.setText("0");
        }
    }
}
