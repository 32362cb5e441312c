package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of one storage category row (item_list_inner_storage): colour block, name and size.
 */
public class InnerStorageItemBinding extends ViewDataBinding {

    public final View colorView;
    public final TextView nameText;
    public final TextView sizeText;

    public InnerStorageItemBinding(View root) {
        super(null, root, 0);
        colorView = root.findViewById(R.id.vColorBlock);
        nameText = root.findViewById(R.id.tv_name);
        sizeText = root.findViewById(R.id.tv_size);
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
