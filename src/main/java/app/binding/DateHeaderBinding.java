package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of one day group of pictures or videos: the date title, the group check and the grid.
 */
public class DateHeaderBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView checkView;
    public final RecyclerView recyclerView;

    public DateHeaderBinding(View root) {
        super(null, root, 0);
        titleView = root.findViewById(R.id.tvDateTitle);
        checkView = root.findViewById(R.id.ivDateCheck);
        recyclerView = root.findViewById(R.id.rvDateMedia);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
