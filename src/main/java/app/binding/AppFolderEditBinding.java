package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of the installed-app menu: detail and uninstall.
 */
public class AppFolderEditBinding extends ViewDataBinding {

    public final TextView tvDetail;
    public final TextView tvUninstall;

    public AppFolderEditBinding(View root) {
        super(null, root, 0);
        tvDetail = root.findViewById(R.id.tvDetail);
        tvUninstall = root.findViewById(R.id.tvUninstall);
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
