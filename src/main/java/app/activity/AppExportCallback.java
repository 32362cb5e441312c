/*
 * Exports one installed app by its package name through AeExporter in doBackground, then reports
 * the result in accept with a short toast. accept closes the activity's dialog whatever the result
 * was.
 */
package app.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.apkextract.lib.model.AeExporter;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class AppExportCallback implements RxUtil.Callback<Boolean> {

    private final AppManagerActivity activity;
    private final String packageName;

    public AppExportCallback(final AppManagerActivity activity, final String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void doBackground(final ObservableEmitter<Boolean> emitter) {
        emitter.onNext(AeExporter.getInstance().export(this.packageName));
    }

    @Override
    public void accept(final Boolean exported) {
        // A null result counts as false, so only an explicit true gives the success toast.
        if ((exported == null) || !exported) {
            ToastUtils.showShort(this.activity.getString(R.string.export_failed));
        } else {
            ToastUtils.showShort(this.activity.getString(R.string.export_success));
        }
        this.activity.dismissDialog();
    }
}
