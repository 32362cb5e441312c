package app.adapter;

import androidx.annotation.NonNull;

import app.binding.TwoImageBaseBinding;

import android.widget.TextView;

import com.blankj.utilcode.util.i_2;
import com.blankj.utilcode.util.j_2;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import stark.common.basic.adapter.BaseDBRVAdapter;

import model.SelectableResource;

/**
 * Same row as AppInfoAdapter, but the name is derived from the package name and there is no edit
 * flag.
 */
public final class AppSimpleAdapter extends BaseDBRVAdapter<SelectableResource,
    TwoImageBaseBinding>{
    @Override
    protected void convert(@NonNull BaseDataBindingHolder<TwoImageBaseBinding> baseViewHolder,
                           @NonNull SelectableResource selectableResource) {
        super.convert(baseViewHolder, selectableResource);
        TwoImageBaseBinding dataBinding = baseViewHolder.getDataBinding();

        dataBinding.startIconView.setImageDrawable(i_2.s(selectableResource.path));

        String packageName = selectableResource.path;
        String name = i_2.w(packageName);
        dataBinding.detailView.setText(name);
        String size = j_2.o(i_2.x(packageName));
        dataBinding.subtitleView.setText(size);
        String pkg = "包名：" + packageName;
        TextView titleView = dataBinding.titleView;
        titleView.setText(pkg);
        // Selection state is applied on every bind. Visibility of the end icon is left to the
        // layout.
        dataBinding.endIconView.setSelected(selectableResource.selected);
        titleView.setSelected(true);
    }

    public AppSimpleAdapter(int layoutResId, int dataBindingId) {
        super(layoutResId, dataBindingId);
    }
}
