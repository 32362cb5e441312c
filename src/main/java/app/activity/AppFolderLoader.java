/*
 * Builds the list of installed non-system apps for AppFolderActivity. doBackground wraps each
 * package name from AeUtil in an AppBean and emits the list. accept closes the dialog, then either
 * fills the folder adapter or swaps the list for the no-data text. Both steps work through the
 * activity's data binding and adapter.
 */
package app.activity;

import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.valtaza.apkextract.lib.model.AeUtil;

import flc.ast.bean.AppBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class AppFolderLoader implements RxUtil.Callback<List<AppBean>> {

    private final AppFolderActivity activity;

    public AppFolderLoader(final AppFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(final ObservableEmitter<List<AppBean>> emitter) {
        List<String> packageNames = AeUtil.getNoSystemInstalledPackageNames();
        List<AppBean> appBeanList = new ArrayList<>();
        // CollectionUtils.isEmpty covers both a null and an empty name list, so neither reaches
        // the loop.
        if (!CollectionUtils.isEmpty(packageNames)) {
            for (String packageName : packageNames) {
                appBeanList.add(new AppBean(packageName));
            }
            emitter.onNext(appBeanList);
        } else {
            // The empty list is emitted (RxJava takes no null), and accept shows the subtitle for it.
            emitter.onNext(appBeanList);
        }
    }

    @Override
    public void accept(final List<AppBean> appBeans) {
        activity.dismissDialog();
        // The recycler view and the no-data text are always set opposite to each other, so exactly
        // one of them is visible after a load.
        if (!CollectionUtils.isEmpty(appBeans)) {
            activity.mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvNoData.setVisibility(View.GONE);
            AppFolderActivity.getAppFolderAdapter(activity).setList(appBeans);
        } else {
            activity.mDataBinding.recyclerView.setVisibility(View.GONE);
            activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }
}
