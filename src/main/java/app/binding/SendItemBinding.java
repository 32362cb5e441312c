package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding of one send record row: time, description and the nested list of its items.
 */
public class SendItemBinding extends ViewDataBinding {

    public final TextView timeView;
    public final TextView descView;
    public final StkRecycleView recyclerView;

    public SendItemBinding(View root) {
        super(null, root, 0);
        timeView = root.findViewById(R.id.tvRecordTime);
        descView = root.findViewById(R.id.tvRecordDesc);
        recyclerView = root.findViewById(R.id.rvRecordItems);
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
