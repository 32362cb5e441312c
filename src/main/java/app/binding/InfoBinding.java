package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of the file detail dialog: icon, title and the type, name, size, count, time and path
 * lines.
 */
public class InfoBinding extends ViewDataBinding {

    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvType;
    public final TextView tvName;
    public final TextView tvSize;
    public final TextView tvCount;
    public final TextView tvModifyTime;
    public final TextView tvPath;

    public InfoBinding(View root) {
        super(null, root, 0);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvType = root.findViewById(R.id.tvType);
        tvName = root.findViewById(R.id.tvName);
        tvSize = root.findViewById(R.id.tvSize);
        tvCount = root.findViewById(R.id.tvCount);
        tvModifyTime = root.findViewById(R.id.tvModifyTime);
        tvPath = root.findViewById(R.id.tvPath);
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
