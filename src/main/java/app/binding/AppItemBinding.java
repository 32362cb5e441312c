package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of one installed-app row: icon, name, size and package name.
 */
public class AppItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView nameView;
    public final TextView sizeView;
    public final TextView packageView;

    public AppItemBinding(View root) {
        super(null, root, 0);
        iconView = root.findViewById(R.id.ivAppIcon);
        nameView = root.findViewById(R.id.tvAppName);
        sizeView = root.findViewById(R.id.tvAppSize);
        packageView = root.findViewById(R.id.tvAppPackage);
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
