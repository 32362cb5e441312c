package app.activity;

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
        List<String> apkPaths = (List<String>) response;
        // The loading dialog is dismissed first, so it closes on both the filled and the empty
        // path.
        activity.dismissDialog();
        if (!CollectionUtils.isEmpty(apkPaths)) {
            long totalSize = 0;
            for (String apkPath : apkPaths) {
                // totalSize sums the same value stored on each SelectableResource, so the label
                // agrees with the per-item sizes.
                totalSize += FileUtils.getLength(AppUtils.getAppPath(apkPath));
                SendFileActivity.getAppList(activity).add(new SelectableResource(apkPath, FileUtils.getLength(AppUtils.getAppPath(apkPath))));
            }
            activity.mDataBinding.tvAppCount.setText(activity.getString(2131886130) + SendFileActivity.getAppList(activity).size() + ")");
            String size = ConvertUtils.byte2FitMemorySize(totalSize, 3);
            activity.mDataBinding.tvAppSize.setText(size);
        } else {
            activity.mDataBinding.ivAppSelect.setSelected(false);
            activity.mDataBinding.tvAppTips.setText(2131886133);
            activity.mDataBinding.tvAppSize.setText("0");
        }
    }
}
