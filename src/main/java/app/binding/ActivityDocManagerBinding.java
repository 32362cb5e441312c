/*
 * Holds the document manager screen's views in final fields. The constructor assigns each field
 * once from a view the caller passes in, so each field keeps the same object for the binding's
 * life. Three fields are second names for views the class already holds: listView is rvList,
 * ivInfo is tvDetail and ivShare is tvSharing. A change made through either name shows on the one
 * view. The class is abstract and builds no views itself; a subclass supplies the root and the
 * views.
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
 * Views of the document manager screen. listView is the list under the loader's name; ivInfo and
 * ivShare are the info and share actions under the names whose state the screen sets.
 */
public abstract class ActivityDocManagerBinding extends ViewDataBinding {

    public final ImageView ivEdit;
    public final LinearLayout llFMBottom;
    public final RelativeLayout rlEditTitle;
    public final RelativeLayout rlTitle;
    public final StkRecycleView rvList;
    public final TextView tvCancel;
    public final TextView tvDelete;
    public final TextView tvDetail;
    public final TextView tvInterval;
    public final TextView emptyView;
    public final TextView tvRename;
    public final TextView tvSelectAll;
    public final TextView tvSharing;
    public final TextView tvTitle;
    public final StkRecycleView listView;
    public final TextView ivInfo;
    public final TextView ivShare;

    public ActivityDocManagerBinding(DataBindingComponent bindingComponent, View root, ImageView ivEdit,
            LinearLayout llFMBottom, RelativeLayout rlEditTitle, RelativeLayout rlTitle, StkRecycleView rvList,
            TextView tvCancel, TextView tvDelete, TextView tvDetail, TextView tvInterval, TextView emptyView,
            TextView tvRename, TextView tvSelectAll, TextView tvSharing, TextView tvTitle) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.ivEdit = ivEdit;
        this.llFMBottom = llFMBottom;
        this.rlEditTitle = rlEditTitle;
        this.rlTitle = rlTitle;
        this.rvList = rvList;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvDetail = tvDetail;
        this.tvInterval = tvInterval;
        this.emptyView = emptyView;
        this.tvRename = tvRename;
        this.tvSelectAll = tvSelectAll;
        this.tvSharing = tvSharing;
        this.tvTitle = tvTitle;
        // No extra views are created for the three second names. Hiding ivInfo also hides
        // tvDetail, and setting text on ivShare also changes tvSharing.
        this.listView = rvList;
        this.ivInfo = tvDetail;
        this.ivShare = tvSharing;
    }
}
