/*
 * Holds the views of the audio manager screen for direct access by field. The constructor receives
 * each view already found and stores it. listView is set to the same object as rvAudio, so code
 * using either name works on one list. The base class is told the binding observes no fields.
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
 * Views of the audio manager screen: normal and edit title bars, the list with its empty text and the
 * bottom action bar. listView is the list under the name the loader uses.
 */
public abstract class ActivityAudioManagerBinding extends ViewDataBinding {

    public final ImageView ivEdit;
    public final LinearLayout llBottom;
    public final RelativeLayout rlEditTitle;
    public final RelativeLayout rlTitle;
    public final StkRecycleView rvAudio;
    public final TextView tvCancel;
    public final TextView tvDelete;
    public final TextView tvDetail;
    public final TextView tvInterval;
    public final TextView emptyView;
    public final TextView tvRename;
    public final TextView tvSelectAll;
    public final TextView tvSharing;
    public final TextView tvTitle;
    /**
     * Not a separate parameter; it always points at the view passed as rvAudio.
     */
    public final StkRecycleView listView;

    public ActivityAudioManagerBinding(DataBindingComponent bindingComponent, View root, ImageView ivEdit,
            LinearLayout llBottom, RelativeLayout rlEditTitle, RelativeLayout rlTitle, StkRecycleView rvAudio,
            TextView tvCancel, TextView tvDelete, TextView tvDetail, TextView tvInterval, TextView emptyView,
            TextView tvRename, TextView tvSelectAll, TextView tvSharing, TextView tvTitle) {
        // The 0 means this binding registers no observable fields with the base class.
        super(bindingComponent, root, 0);
        this.ivEdit = ivEdit;
        this.llBottom = llBottom;
        this.rlEditTitle = rlEditTitle;
        this.rlTitle = rlTitle;
        this.rvAudio = rvAudio;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvDetail = tvDetail;
        this.tvInterval = tvInterval;
        this.emptyView = emptyView;
        this.tvRename = tvRename;
        this.tvSelectAll = tvSelectAll;
        this.tvSharing = tvSharing;
        this.tvTitle = tvTitle;
        // Sharing the reference means anything done through listView, such as setting an adapter,
        // shows on rvAudio as well.
        this.listView = rvAudio;
    }
}
