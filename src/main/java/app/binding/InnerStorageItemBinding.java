package app.binding;

import android.view.View;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of one storage category row (item_list_inner_storage): colour block, name and size.
 */
public class InnerStorageItemBinding extends ViewsBinding {

    public final View colorView;
    public final TextView nameText;
    public final TextView sizeText;

    public InnerStorageItemBinding(View root) {
        super(root);
        colorView = root.findViewById(R.id.vColorBlock);
        nameText = root.findViewById(R.id.tv_name);
        sizeText = root.findViewById(R.id.tv_size);
    }
}
