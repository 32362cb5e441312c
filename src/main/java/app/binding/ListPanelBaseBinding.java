/*
 * Stores the fourteen views of the picture and video manager screen, already found by whoever
 * calls the constructor, in final fields for the screen code. As an abstract ViewDataBinding, it
 * leaves executeBindings and the other abstract hooks to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the picture and video manager screen: normal and edit title bars, the grid with its empty
 * text and the bottom action bar.
 */
public abstract class ListPanelBaseBinding extends ViewDataBinding {

    public final ImageView ivEdit;
    public final LinearLayout llBottom;
    public final RelativeLayout rlEditTitle;
    public final RelativeLayout rlTitle;
    public final StkRecycleView rvList;
    public final TextView tvCancel;
    public final TextView tvDelete;
    public final TextView tvInfo;
    public final TextView tvInterval;
    public final TextView tvNoData;
    public final TextView tvRename;
    public final TextView tvSelectAll;
    public final TextView tvShare;
    public final TextView tvTitle;

    /**
     * Parameters follow the field order, by view type and then by name. Swapping two arguments of
     * the same type, such as tvDelete and tvInfo, still compiles but wires the wrong view.
     */
    public ListPanelBaseBinding(DataBindingComponent bindingComponent, View root, ImageView ivEdit,
            LinearLayout llBottom, RelativeLayout rlEditTitle, RelativeLayout rlTitle, StkRecycleView rvList,
            TextView tvCancel, TextView tvDelete, TextView tvInfo, TextView tvInterval, TextView tvNoData,
            TextView tvRename, TextView tvSelectAll, TextView tvShare, TextView tvTitle) {
        // A local field count of 0 gives the base class no observable fields to watch for this
        // binding.
        super(bindingComponent, root, 0);
        this.ivEdit = ivEdit;
        this.llBottom = llBottom;
        this.rlEditTitle = rlEditTitle;
        this.rlTitle = rlTitle;
        this.rvList = rvList;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvInfo = tvInfo;
        this.tvInterval = tvInterval;
        this.tvNoData = tvNoData;
        this.tvRename = tvRename;
        this.tvSelectAll = tvSelectAll;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }
}
