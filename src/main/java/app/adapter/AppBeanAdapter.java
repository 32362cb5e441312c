package app.adapter;

import androidx.annotation.NonNull;

import app.binding.ImageTextBaseBinding;

import android.widget.TextView;

import com.blankj.utilcode.util.i_2;
import com.blankj.utilcode.util.j_2;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.AppBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Read-only app row with no selection state. Every field is derived from the bean's package name.
 */
public final class AppBeanAdapter extends BaseDBRVAdapter<AppBean, ImageTextBaseBinding> {

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ImageTextBaseBinding> baseViewHolder,
                           @NonNull AppBean appBean) {
        super.convert(baseViewHolder, appBean);
        ImageTextBaseBinding dataBinding = baseViewHolder.getDataBinding();
        dataBinding.iconView.setImageDrawable(i_2.s(appBean.getPackageName()));

        String packageName = i_2.w(appBean.getPackageName());
        // The row layout is shared with AeExportInfoAdapter: the app name goes in detailView (the
        // headline) and the package in titleView (the marquee line); they were crossed here.
        dataBinding.detailView.setText(packageName);
        // Size is looked up from the package name on every bind.
        String fileSizeStr =
            j_2.o(i_2.x(appBean.getPackageName()));
        dataBinding.subtitleView.setText(fileSizeStr);
        String packageStr = "包名：" + appBean.getPackageName();
        TextView detailView = dataBinding.titleView;
        detailView.setText(packageStr);
        // Selected so a marquee-ellipsized line can scroll.
        detailView.setSelected(true);
    }

    public AppBeanAdapter(int layoutResId, int dataBindingId) {
        super(layoutResId, dataBindingId);
    }
}
