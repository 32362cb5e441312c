package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that only look up their layout's views: no variables, nothing to rebind.
 */
public abstract class ViewsBinding extends ViewDataBinding {

    protected ViewsBinding(View root) {
        super(null, root, 0);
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
