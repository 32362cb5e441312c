/*
 * Shows installed apps: each row's icon, label and the size of the app's installed file are looked
 * up from the package name in the bean every time a row is bound, after the base adapter's own
 * binding.
 */
package app.adapter;

import app.binding.AppItemBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.AppBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class AppAdapter
        extends BaseDBRVAdapter<AppBean, AppItemBinding> {

    public void bindApp(BaseDataBindingHolder<AppItemBinding> holder, final AppBean item) {
        super.convert(holder, item);
        AppItemBinding mDb = holder.getDataBinding();
        // icon
        mDb.iconView.setImageDrawable(AppUtils.getAppIcon(item.getPackageName()));
        // name
        mDb.nameView.setText(AppUtils.getAppName(item.getPackageName()));
        // size
        mDb.sizeView.setText(FileUtils.getSize(AppUtils.getAppPath(item.getPackageName())));
        // package name
        mDb.packageView.setText("包名：" + item.getPackageName());
        mDb.packageView.setSelected(true);
    }

    @Override
    public void convert(BaseDataBindingHolder<AppItemBinding> holder, AppBean item) {
        // convert only forwards, so bindApp holds all row logic and can be reused directly.
        bindApp(holder, item);
    }

    public AppAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
