package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of the video page of Send: the date-grouped list, a message line and the permission
 * button.
 */
public class VideoFragmentBinding extends ViewDataBinding {

    public final RecyclerView itemList;
    public final TextView titleText;
    public final TextView permissionButton;

    public VideoFragmentBinding(View root) {
        super(null, root, 0);
        itemList = root.findViewById(R.id.itemList);
        titleText = root.findViewById(R.id.titleText);
        permissionButton = root.findViewById(R.id.permissionButton);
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
