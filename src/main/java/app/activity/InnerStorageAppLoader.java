/*
 * Feeds the app section of InnerStorageAnalyseActivity. doBackground wraps each installed
 * non-system package name in an AppBean. accept totals the sizes of the apps' installed files,
 * shows that total, and lists at most two of the apps in the app adapter. An empty result hides
 * the whole app section instead.
 */
package app.activity;

import android.view.View;

import com.valtaza.apkextract.lib.model.AeUtil;

import flc.ast.bean.AppBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

public final class InnerStorageAppLoader implements RxUtil.Callback<List<AppBean>> {

    private final InnerStorageAnalyseActivity activity;

    public InnerStorageAppLoader(final InnerStorageAnalyseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(final ObservableEmitter<List<AppBean>> emitter) {
        List<String> packageNames = AeUtil.getNoSystemInstalledPackageNames();
        List<AppBean> appBeans = new ArrayList<>();
        if (!CollectionUtils.isEmpty(packageNames)) {
            for (String packageName : packageNames) {
                appBeans.add(new AppBean(packageName));
            }
            emitter.onNext(appBeans);
        } else {
            // The empty list is emitted (RxJava takes no null), and accept hides the app section
            // for it.
            emitter.onNext(appBeans);
        }
    }

    @Override
    public void accept(final List<AppBean> appBeans) {
        this.activity.dismissDialog();
        if (!CollectionUtils.isEmpty(appBeans)) {
            long totalSize = 0;
            for (AppBean appBean : appBeans) {
                // Each app's size is the length of the file at AppUtils.getAppPath, so apps of 20
                // MB and 5 MB give a total of 25 MB.
                totalSize += FileUtils.getLength(AppUtils.getAppPath(appBean.getPackageName()));
            }
            // byte2FitMemorySize picks the unit that fits the byte count and keeps 3 decimal
            // places.
            this.activity.mDataBinding.appSizeText.setText(ConvertUtils.byte2FitMemorySize(totalSize, 3));
            this.activity.mDataBinding.appLayout.setVisibility(View.VISIBLE);
            // With two or more apps, a pair picked by RandomUtil.randomGetItems is shown, while
            // the total above still counts every app.
            if (appBeans.size() >= 2) {
                List<AppBean> randomList = RandomUtil.randomGetItems(appBeans, 2);
                InnerStorageAnalyseActivity.getAppDocumentsAdapter(this.activity).setList(randomList);
            } else {
                InnerStorageAnalyseActivity.getAppDocumentsAdapter(this.activity).setList(appBeans);
            }
        } else {
            this.activity.mDataBinding.appLayout.setVisibility(View.GONE);
        }
    }
}
