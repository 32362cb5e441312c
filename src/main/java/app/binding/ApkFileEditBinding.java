package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of the app row menu: detail, open and share.
 */
public class ApkFileEditBinding extends ViewDataBinding {

    public final TextView tvDetail;
    public final TextView tvOpenApp;
    public final TextView tvSharing;

    public ApkFileEditBinding(View root) {
        super(null, root, 0);
        tvDetail = root.findViewById(R.id.tvDetail);
        tvOpenApp = root.findViewById(R.id.tvOpenApp);
        tvSharing = root.findViewById(R.id.tvSharing);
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
