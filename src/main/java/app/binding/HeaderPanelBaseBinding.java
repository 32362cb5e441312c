package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the export-record menu: delete, detail, open and share, with the line above delete.
 * The 0 passed to super means no observable fields are tracked.
 */
public abstract class HeaderPanelBaseBinding extends ViewDataBinding {

    public final TextView tvDelete;
    public final TextView tvDetail;
    public final TextView tvOpen;
    public final TextView tvSharing;
    public final View viewLine;

    public HeaderPanelBaseBinding(DataBindingComponent bindingComponent, View root, TextView tvDelete,
            TextView tvDetail, TextView tvOpen, TextView tvSharing, View viewLine) {
        super(bindingComponent, root, 0);
        this.tvDelete = tvDelete;
        this.tvDetail = tvDetail;
        this.tvOpen = tvOpen;
        this.tvSharing = tvSharing;
        this.viewLine = viewLine;
    }
}
