package app.activity;

import com.blankj.utilcode.util.i_2;
import com.blankj.utilcode.util.j_2;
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
        if (!i_2.R(apkPaths)) {
            long totalSize = 0;
            for (String apkPath : apkPaths) {
                // totalSize sums the same value stored on each SelectableResource, so the label
                // agrees with the per-item sizes.
                totalSize += j_2.m(i_2.x(apkPath));
                SendFileActivity.getAppList(activity).add(new SelectableResource(apkPath, j_2.m(i_2.x(apkPath))));
            }
            activity.mDataBinding.tvAppCount.setText(activity.getString(2131886130) + SendFileActivity.getAppList(activity).size() + ")");
            String size = i_2.e(3, totalSize);
            activity.mDataBinding.tvAppSize.setText(size);
        } else {
            activity.mDataBinding.ivAppSelect.setSelected(false);
            activity.mDataBinding.tvAppTips.setText(2131886133);
            activity.mDataBinding.tvAppSize.setText("0");
        }
    }
}
