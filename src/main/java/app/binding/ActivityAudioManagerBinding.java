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
 * Views of the audio manager screen: normal and edit title bars, the list with its empty text and the
 * bottom action bar. listView is the list under the name the loader uses.
 */
public abstract class ActivityAudioManagerBinding extends ViewDataBinding {

    public final ImageView llEdit;
    public final LinearLayout llBottom;
    public final RelativeLayout rlEditTitle;
    public final RelativeLayout rlTitle;
    public final StkRecycleView rvAudio;
    public final TextView tvCancel;
    public final TextView llDelete;
    public final TextView llInfo;
    public final TextView llInterval;
    public final TextView emptyView;
    public final TextView llRename;
    public final TextView tvSelectAll;
    public final TextView llShare;
    public final TextView ivBack;
    public final StkRecycleView listView;

    public ActivityAudioManagerBinding(DataBindingComponent bindingComponent, View root, ImageView llEdit,
            LinearLayout llBottom, RelativeLayout rlEditTitle, RelativeLayout rlTitle, StkRecycleView rvAudio,
            TextView tvCancel, TextView llDelete, TextView llInfo, TextView llInterval, TextView emptyView,
            TextView llRename, TextView tvSelectAll, TextView llShare, TextView ivBack) {
        super(bindingComponent, root, 0);
        this.llEdit = llEdit;
        this.llBottom = llBottom;
        this.rlEditTitle = rlEditTitle;
        this.rlTitle = rlTitle;
        this.rvAudio = rvAudio;
        this.tvCancel = tvCancel;
        this.llDelete = llDelete;
        this.llInfo = llInfo;
        this.llInterval = llInterval;
        this.emptyView = emptyView;
        this.llRename = llRename;
        this.tvSelectAll = tvSelectAll;
        this.llShare = llShare;
        this.ivBack = ivBack;
        this.listView = rvAudio;
    }
}
