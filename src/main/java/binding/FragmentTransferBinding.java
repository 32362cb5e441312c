package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of the Transfer page: the receive entry and the entry to the older transfer screens.
 */
public class FragmentTransferBinding extends ViewDataBinding {

    public final TextView receiveButton;
    public final TextView gotoOldButton;

    public FragmentTransferBinding(View root) {
        super(null, root, 0);
        receiveButton = root.findViewById(R.id.btnHomeReceive);
        gotoOldButton = root.findViewById(R.id.btnHomeGotoOld);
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
