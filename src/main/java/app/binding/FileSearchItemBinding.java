/*
 * Finds the four views of a search-result row under root once, in the constructor, and keeps them
 * in final fields. ViewsBinding turns the data-binding hooks into no-ops, so callers set the views
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of one search hit (row_file_search): icon, name, size and check mark.
 */
public class FileSearchItemBinding extends ViewsBinding {

    public final ImageView iconView;
    public final TextView nameText;
    public final TextView sizeText;
    public final ImageView checkView;

    public FileSearchItemBinding(View root) {
        super(root);
        iconView = root.findViewById(R.id.iv_input);
        nameText = root.findViewById(R.id.tv_name);
        sizeText = root.findViewById(R.id.tv_file_size);
        checkView = root.findViewById(R.id.image_check);
    }
}
