package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of the file menu: copy, rename, detail, and delete with the line above it.
 */
public class FileEditBinding extends ViewDataBinding {

    public final TextView tvCopy;
    public final TextView tvRename;
    public final TextView tvDetail;
    public final View viewLine;
    public final TextView tvDelete;

    public FileEditBinding(View root) {
        super(null, root, 0);
        tvCopy = root.findViewById(R.id.tvCopy);
        tvRename = root.findViewById(R.id.tvRename);
        tvDetail = root.findViewById(R.id.tvDetail);
        viewLine = root.findViewById(R.id.viewLine);
        tvDelete = root.findViewById(R.id.tvDelete);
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
