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
    public final StkRecycleView rvImage;
    public final TextView ivCancel;
    public final TextView llDelete;
    public final TextView llInfo;
    public final TextView ivInterval;
    public final TextView emptyView;
    public final TextView llRename;
    public final TextView llSelectAll;
    public final TextView llShare;
    public final TextView ivBack;
    public final StkRecycleView listView;
    public final TextView ivInfo;
    public final TextView ivShare;

    public ActivityDocManagerBinding(DataBindingComponent bindingComponent, View root, ImageView ivEdit,
            LinearLayout llFMBottom, RelativeLayout rlEditTitle, RelativeLayout rlTitle, StkRecycleView rvImage,
            TextView ivCancel, TextView llDelete, TextView llInfo, TextView ivInterval, TextView emptyView,
            TextView llRename, TextView llSelectAll, TextView llShare, TextView ivBack) {
        super(bindingComponent, root, 0);
        this.ivEdit = ivEdit;
        this.llFMBottom = llFMBottom;
        this.rlEditTitle = rlEditTitle;
        this.rlTitle = rlTitle;
        this.rvImage = rvImage;
        this.ivCancel = ivCancel;
        this.llDelete = llDelete;
        this.llInfo = llInfo;
        this.ivInterval = ivInterval;
        this.emptyView = emptyView;
        this.llRename = llRename;
        this.llSelectAll = llSelectAll;
        this.llShare = llShare;
        this.ivBack = ivBack;
        this.listView = rvImage;
        this.ivInfo = llInfo;
        this.ivShare = llShare;
    }
}
