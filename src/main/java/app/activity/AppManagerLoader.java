/*
 * Loads the installed non-system apps for AppManagerActivity. doBackground turns each package name
 * from AeUtil into an AppBean, keeping the order of the name list, and emits the list. accept
 * dismisses the dialog, then shows either the filled list or the no-data text.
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

public final class AppManagerLoader implements RxUtil.Callback<List<AppBean>> {

    private final AppManagerActivity activity;

    public AppManagerLoader(final AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(final ObservableEmitter<List<AppBean>> emitter) {
        List<String> packageNames = AeUtil.getNoSystemInstalledPackageNames();
        List<AppBean> appBeanList = new ArrayList<>();
        // A null or empty name list skips the loop and leaves appBeanList empty.
        if (!CollectionUtils.isEmpty(packageNames)) {
            for (String packageName : packageNames) {
                appBeanList.add(new AppBean(packageName));
            }
            emitter.onNext(appBeanList);
        } else {
            // The empty list is emitted on this branch (RxJava takes no null), and accept takes
            // the empty-state path for it.
            emitter.onNext(appBeanList);
        }
    }

    @Override
    public void accept(final List<AppBean> appBeans) {
        activity.dismissDialog();
        // On the empty path setList is not called, so the adapter keeps its earlier rows while the
        // recycler view is hidden; the two views are toggled together so only one shows.
        if (!CollectionUtils.isEmpty(appBeans)) {
            activity.mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvNoData.setVisibility(View.GONE);
            AppManagerActivity.getAppAdapter(activity).setList(appBeans);
        } else {
            activity.mDataBinding.recyclerView.setVisibility(View.GONE);
            activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }
}
