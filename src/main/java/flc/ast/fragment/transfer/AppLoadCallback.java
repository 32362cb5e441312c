/*
 * Loads the device's non-system installed apps in the background and hands the result to
 * AppFragment for display. doBackground builds one SelectableResource per package, with kind 5,
 * the app name and the size of its APK file. It pre-selects those whose package name already sits
 * in the shared TransferQueue as a kind 5 entry, then emits the list once. accept closes the
 * loading dialog, then either shows the empty text or fills the fragment's adapter and its
 * full-list copy.
 */
package flc.ast.fragment.transfer;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.valtaza.apkextract.lib.model.AeUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import flc.ast.R;
import model.SelectableResource;
import flc.ast.manager.TransferQueue;
import stark.common.basic.utils.RxUtil;

public final class AppLoadCallback implements RxUtil.Callback {
    public final AppFragment appFragment;

    public AppLoadCallback(AppFragment appFragment) {
        this.appFragment = appFragment;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        List<String> packageNames = AeUtil.getNoSystemInstalledPackageNames();
        List<SelectableResource> selectableResources = new ArrayList<>();
        for (String packageName : packageNames) {
            // 应用名
            String name = AppUtils.getAppName(packageName);
            // apk路径
            String path = AppUtils.getAppPath(packageName);
            long length = FileUtils.getLength(path);
            SelectableResource selectableResource = new SelectableResource();
            selectableResource.name = name;
            // The path field holds the package name, not the APK path, and queued kind 5 entries
            // are matched against this value below.
            selectableResource.path = packageName;
            selectableResource.type = 5;
            selectableResource.size = length;
            selectableResource.selected = false;
            selectableResources.add(selectableResource);
        }
        // 已选中发送的应用
        Set<String> queuedPaths = new HashSet<>();
        // Selection is restored only when the queue holds something; otherwise every entry stays
        // unselected. Example: if the queue holds a kind 5 entry with path "pkg.a", the app whose
        // package is "pkg.a" is emitted with selected true.
        if (!CollectionUtils.isEmpty(TransferQueue.getInstance().items)) {
            for (SelectableResource queued : TransferQueue.getInstance().items) {
                if (queued.type == 5) {
                    queuedPaths.add(queued.path);
                }
            }
            for (SelectableResource selectableResource : selectableResources) {
                if (queuedPaths.contains(selectableResource.path)) {
                    selectableResource.selected = true;
                }
            }
        }
        observableEmitter.onNext(selectableResources);
    }

    @Override
    public final void accept(Object result) {
        // The dialog is dismissed before branching, so it closes on both the empty and the filled
        // outcome.
        appFragment.dismissDialog();
        List<SelectableResource> results = (List<SelectableResource>) result;
        if (CollectionUtils.isEmpty(results)) {
            appFragment.mDataBinding.titleText.setVisibility(View.VISIBLE);
            appFragment.mDataBinding.itemList.setVisibility(View.GONE);
            appFragment.mDataBinding.titleText.setText(R.string.app_no_content);
            if (!CollectionUtils.isEmpty(AppFragment.getApkAdapter(appFragment).getData())) {
                AppFragment.getApkAdapter(appFragment).getData().clear();
            }
            return;
        }
        // The full-list copy is emptied before the new results are appended, so repeated loads do
        // not accumulate entries. On the empty branch it is left as it was.
        if (!CollectionUtils.isEmpty(AppFragment.getAppAllList(appFragment))) {
            AppFragment.getAppAllList(appFragment).clear();
        }
        appFragment.mDataBinding.titleText.setVisibility(View.GONE);
        appFragment.mDataBinding.itemList.setVisibility(View.VISIBLE);
        // The adapter picks up the fragment's current edit state before it receives the list.
        AppFragment.getApkAdapter(appFragment).editable = appFragment.hasEdit;
        AppFragment.getApkAdapter(appFragment).setList(results);
        AppFragment.getAppAllList(appFragment).addAll(results);
    }
}
