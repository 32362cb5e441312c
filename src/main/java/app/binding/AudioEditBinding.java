package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of the audio/document menu: rename, delete, detail and share.
 */
public class AudioEditBinding extends ViewDataBinding {

    public final TextView tvRename;
    public final TextView tvDelete;
    public final TextView tvDetail;
    public final TextView tvSharing;

    public AudioEditBinding(View root) {
        super(null, root, 0);
        tvRename = root.findViewById(R.id.tvRename);
        tvDelete = root.findViewById(R.id.tvDelete);
        tvDetail = root.findViewById(R.id.tvDetail);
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
