/*
 * Binds an AppBean row from its package name. AppUtils supplies the icon, app name and installed
 * APK path, and FileUtils turns that path into a size string. The package line carries a Chinese
 * "package name:" prefix.
 */
package app.adapter;

import androidx.annotation.NonNull;

import app.binding.ImageTextBaseBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.AppBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class AppBeanAdapter extends BaseDBRVAdapter<AppBean, ImageTextBaseBinding> {

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ImageTextBaseBinding> baseViewHolder,
                           @NonNull AppBean appBean) {
        super.convert(baseViewHolder, appBean);
        ImageTextBaseBinding dataBinding = baseViewHolder.getDataBinding();
        // A package that is not installed gives whatever AppUtils returns for it, so rows depend
        // on the app still being present.
        dataBinding.iconView.setImageDrawable(AppUtils.getAppIcon(appBean.getPackageName()));

        // The row layout is shared with AeExportInfoAdapter: the app name goes in detailView (the
        // headline) and the package in titleView (the marquee line).
        dataBinding.tvTitle.setText(AppUtils.getAppName(appBean.getPackageName()));
        dataBinding.tvDesc.setText(
            FileUtils.getSize(AppUtils.getAppPath(appBean.getPackageName())));
        dataBinding.tvPackageName.setText("包名：" + appBean.getPackageName());
        // Selecting the view is what lets a marquee-ellipsized TextView scroll the long package
        // name.
        dataBinding.tvPackageName.setSelected(true);
    }

    public AppBeanAdapter(int layoutResId, int dataBindingId) {
        super(layoutResId, dataBindingId);
    }
}
