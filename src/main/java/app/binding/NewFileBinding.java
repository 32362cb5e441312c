/*
 * Stores the views of the new documents screen, already found by the caller, in final fields, and
 * exposes the one list under two names, rvDoc and rvFileList. The abstract ViewDataBinding hooks
 * are left to a subclass.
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
 * Views of the new documents screen: title bars, the list with its empty text and the bottom action
 * bar. rvFileList is the list under the name the loader uses.
 */
public abstract class NewFileBinding extends ViewDataBinding {

    public final ImageView ivEdit;
    public final LinearLayout llBottom;
    public final RelativeLayout rlEditTitle;
    public final RelativeLayout rlTitle;
    public final StkRecycleView rvDoc;
    public final TextView tvCancel;
    public final TextView tvDelete;
    public final TextView tvInfo;
    public final TextView tvInterval;
    /**
     * emptyView takes the place tvNoData has in ListPanelBaseBinding, as the tenth view argument
     * between tvInterval and tvRename.
     */
    public final TextView emptyView;
    public final TextView tvRename;
    public final TextView tvSelectAll;
    public final TextView tvShare;
    public final TextView tvTitle;
    public final StkRecycleView rvFileList;

    public NewFileBinding(DataBindingComponent bindingComponent, View root, ImageView ivEdit,
            LinearLayout llBottom, RelativeLayout rlEditTitle, RelativeLayout rlTitle, StkRecycleView rvDoc,
            TextView tvCancel, TextView tvDelete, TextView tvInfo, TextView tvInterval, TextView emptyView,
            TextView tvRename, TextView tvSelectAll, TextView tvShare, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.ivEdit = ivEdit;
        this.llBottom = llBottom;
        this.rlEditTitle = rlEditTitle;
        this.rlTitle = rlTitle;
        this.rvDoc = rvDoc;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvInfo = tvInfo;
        this.tvInterval = tvInterval;
        this.emptyView = emptyView;
        this.tvRename = tvRename;
        this.tvSelectAll = tvSelectAll;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
        // This field takes the rvDoc argument rather than a parameter of its own, which keeps the
        // parameter list matching ListPanelBaseBinding's in types and order. Both fields then
        // point at one StkRecycleView, so an adapter set through either shows in both.
        this.rvFileList = rvDoc;
    }
}
