package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of the "more" menu of the file browser: the top and bottom entries.
 */
public class MoreBinding extends ViewDataBinding {

    public final TextView tvTop;
    public final TextView tvBottom;

    public MoreBinding(View root) {
        super(null, root, 0);
        tvTop = root.findViewById(R.id.tvTop);
        tvBottom = root.findViewById(R.id.tvBottom);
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
