package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of one picture or video cell to pick for sending (item_select_pic): thumbnail and check
 * mark.
 */
public class SelectPicItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ImageView checkView;

    public SelectPicItemBinding(View root) {
        super(null, root, 0);
        imageView = root.findViewById(R.id.iv_input);
        checkView = root.findViewById(R.id.image_check);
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
