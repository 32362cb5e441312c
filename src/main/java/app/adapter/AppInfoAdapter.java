package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.binding.TwoImageBaseBinding;

import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import stark.common.basic.adapter.BaseDBRVAdapter;

import model.SelectableResource;

/**
 * App row built from a SelectableResource. The title comes from the resource name, while the icon
 * and size come from its package name.
 */
public final class AppInfoAdapter extends BaseDBRVAdapter<SelectableResource,
    TwoImageBaseBinding> {

    public boolean editable;

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<TwoImageBaseBinding> baseViewHolder,
                           @NonNull SelectableResource selectableResource) {
        super.convert(baseViewHolder, selectableResource);
        TwoImageBaseBinding dataBinding = baseViewHolder.getDataBinding();
        dataBinding.startIconView.setImageDrawable(AppUtils.getAppIcon(selectableResource.path));

        dataBinding.detailView.setText(selectableResource.name);
        String pkgName = selectableResource.path;
        // Size is looked up from the package name on every bind.
        String size = FileUtils.getSize(AppUtils.getAppPath(pkgName));
        dataBinding.subtitleView.setText(size);
        // Title is a fixed label prefix followed by the package name.
        String packageName = "包名：" + pkgName;
        TextView titleView = dataBinding.titleView;
        titleView.setText(packageName);
        // The end icon appears only in edit mode and mirrors the resource's selected flag.
        if (editable) {
            dataBinding.endIconView.setVisibility(View.VISIBLE);
            dataBinding.endIconView.setSelected(selectableResource.selected);
        } else {
            dataBinding.endIconView.setVisibility(View.GONE);
        }
        // Selected so a marquee-ellipsized title can scroll.
        titleView.setSelected(true);
    }

    public AppInfoAdapter(int layoutResId, int dataBindingId) {
        super(layoutResId, dataBindingId);
    }
}
