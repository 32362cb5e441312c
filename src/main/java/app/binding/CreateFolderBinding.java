package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of the name-entry dialog: title, the name field, cancel and confirm.
 */
public class CreateFolderBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final EditText etName;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    public CreateFolderBinding(View root) {
        super(null, root, 0);
        tvTitle = root.findViewById(R.id.tvTitle);
        etName = root.findViewById(R.id.etName);
        tvCancel = root.findViewById(R.id.tvCancel);
        tvConfirm = root.findViewById(R.id.tvConfirm);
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
