package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of one document row of the Send page (item_rv_file_list): icon, name, time, size and
 * check mark.
 */
public class FileListItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView sizeText;
    public final ImageView checkView;

    public FileListItemBinding(View root) {
        super(null, root, 0);
        iconView = root.findViewById(R.id.iv_input);
        nameText = root.findViewById(R.id.tv_name);
        timeText = root.findViewById(R.id.tv_time);
        sizeText = root.findViewById(R.id.tv_file_size);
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
