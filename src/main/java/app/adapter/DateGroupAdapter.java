/*
 * Renders one header per date group of MyImgAndVideoBean. Each header shows the date and item
 * count, and holds its own three-column grid of that day's media. On every bind a fresh
 * DayMediaAdapter is built with two item providers, the group's list and the editable flag. Clicks
 * in the grid go to a DateGroupClickListener, which is given this adapter, the child adapter, the
 * group and the header binding.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.binding.DateHeaderBinding;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.MyImgAndVideoBean;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import app.listener.DateGroupClickListener;

public final class DateGroupAdapter extends BaseDBRVAdapter<MyImgAndVideoBean,
    DateHeaderBinding> {

    /**
     * Passed down to each day's grid on bind and also controls the group check box, so both change
     * together on a rebind.
     */
    public boolean editable;

    public PathActionListener itemListener;

    public DateGroupAdapter() {
        // Uses the date header layout with a binding id of 0.
        super(R.layout.layout_date_header, 0);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DateHeaderBinding> baseViewHolder,
                           @NonNull MyImgAndVideoBean mediaBean) {
        DateHeaderBinding dataBinding = baseViewHolder.getDataBinding();

        // A group of 7 items shows its date followed by "  (7)"; two spaces separate the two.
        dataBinding.titleView.setText(mediaBean.getDate() + "  (" + mediaBean.getList().size() +
            ")");
        RecyclerView recyclerView = dataBinding.recyclerView;
        // A new layout manager and adapter are made on every bind, so a recycled header never
        // keeps the previous group's grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        DayMediaAdapter dayMediaAdapter = new DayMediaAdapter();
        dayMediaAdapter.addItemProvider(new StkSingleSpanProvider<>(125));
        dayMediaAdapter.addItemProvider(new ChildItemProvider(dayMediaAdapter));
        recyclerView.setAdapter(dayMediaAdapter);
        dayMediaAdapter.editable = editable;
        dayMediaAdapter.setList(mediaBean.getList());
        // The listener gets the header binding as well, so a click in the grid can update this
        // header, such as its check box.
        dayMediaAdapter.setOnItemClickListener(new DateGroupClickListener(this,
            dayMediaAdapter, mediaBean, dataBinding));
        if (editable) {
            dataBinding.checkView.setVisibility(View.VISIBLE);
            // Reflects the group's own select flag, separate from the selection of the items
            // inside it.
            dataBinding.checkView.setSelected(mediaBean.isSelect());
        } else {
            dataBinding.checkView.setVisibility(View.GONE);
        }
    }
}
