package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of the "other files" page of Send: the file list, a message line and the permission
 * action.
 */
public class OtherTransferBinding extends ViewDataBinding {

    public final RecyclerView itemList;
    public final TextView titleText;
    public final TextView actionText;

    public OtherTransferBinding(View root) {
        super(null, root, 0);
        itemList = root.findViewById(R.id.itemList);
        titleText = root.findViewById(R.id.titleText);
        actionText = root.findViewById(R.id.actionText);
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
