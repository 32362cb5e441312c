/*
 * Binds a SelectableResource whose path holds a package name. The title comes from the resource's
 * own name field, not from a lookup, while the icon and size come from AppUtils using that package
 * name. The editable flag decides whether the end icon is shown as a checkbox mirroring the
 * selected field.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.binding.TwoImageBaseBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import stark.common.basic.adapter.BaseDBRVAdapter;

import model.SelectableResource;

public final class AppInfoAdapter extends BaseDBRVAdapter<SelectableResource,
    TwoImageBaseBinding> {

    /**
     * Read on each bind, so toggling it takes effect only after the list is rebound, for example
     * through notifyDataSetChanged.
     */
    public boolean editable;

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<TwoImageBaseBinding> baseViewHolder,
                           @NonNull SelectableResource selectableResource) {
        super.convert(baseViewHolder, selectableResource);
        TwoImageBaseBinding dataBinding = baseViewHolder.getDataBinding();
        dataBinding.startIconView.setImageDrawable(AppUtils.getAppIcon(selectableResource.path));

        dataBinding.tvTitle.setText(selectableResource.name);
        String packageName = selectableResource.path;
        // The size is that of the installed APK found for the package, not of any file at path.
        dataBinding.tvDesc.setText(FileUtils.getSize(AppUtils.getAppPath(packageName)));
        dataBinding.tvPackageName.setText("包名：" + packageName);
        if (editable) {
            dataBinding.endIconView.setVisibility(View.VISIBLE);
            dataBinding.endIconView.setSelected(selectableResource.selected);
        } else {
            // Hidden, not just unselected, so recycled rows drop the check mark when edit mode
            // ends.
            dataBinding.endIconView.setVisibility(View.GONE);
        }
        dataBinding.tvPackageName.setSelected(true);
    }

    public AppInfoAdapter(int layoutResId, int dataBindingId) {
        super(layoutResId, dataBindingId);
    }
}
