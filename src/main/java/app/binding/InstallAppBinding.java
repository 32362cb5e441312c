package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of the screen that installs the received apps.
 */
public class InstallAppBinding extends ViewDataBinding {

    public final ImageView imgBack;
    public final RecyclerView rvApp;
    public final TextView tvInstallApp;

    public InstallAppBinding(View root) {
        super(null, root, 0);
        imgBack = root.findViewById(R.id.imgBack);
        rvApp = root.findViewById(R.id.rvApp);
        tvInstallApp = root.findViewById(R.id.tvInstallApp);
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
