/*
 * Binds a SelectableResource whose path holds a package name. The icon, app name and APK size are
 * looked up through AppUtils, and the package line gets a Chinese "package name:" prefix. Unlike
 * AppInfoAdapter, the end icon is never hidden here; only its selected state follows the resource.
 */
package app.adapter;

import androidx.annotation.NonNull;

import app.binding.TwoImageBaseBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import stark.common.basic.adapter.BaseDBRVAdapter;

import model.SelectableResource;

public final class AppSimpleAdapter extends BaseDBRVAdapter<SelectableResource,
    TwoImageBaseBinding>{
    @Override
    protected void convert(@NonNull BaseDataBindingHolder<TwoImageBaseBinding> baseViewHolder,
                           @NonNull SelectableResource selectableResource) {
        super.convert(baseViewHolder, selectableResource);
        TwoImageBaseBinding dataBinding = baseViewHolder.getDataBinding();

        dataBinding.startIconView.setImageDrawable(AppUtils.getAppIcon(selectableResource.path));

        String packageName = selectableResource.path;
        // The name is looked up live, so the resource's own name field is not used here.
        dataBinding.tvTitle.setText(AppUtils.getAppName(packageName));
        dataBinding.tvDesc.setText(FileUtils.getSize(AppUtils.getAppPath(packageName)));
        dataBinding.tvPackageName.setText("包名：" + packageName);
        // Setting selection on every bind keeps recycled rows from showing a stale check state.
        dataBinding.endIconView.setSelected(selectableResource.selected);
        dataBinding.tvPackageName.setSelected(true);
    }

    public AppSimpleAdapter(int layoutResId, int dataBindingId) {
        super(layoutResId, dataBindingId);
    }
}
