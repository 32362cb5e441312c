package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of one category tab of the Send page (item_send_tab): the tab label.
 */
public class SendTabItemBinding extends ViewDataBinding {

    public final TextView tabText;

    public SendTabItemBinding(View root) {
        super(null, root, 0);
        tabText = root.findViewById(R.id.tvSendTab);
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
