/*
 * Finds the eight views of the file detail dialog under root once, in the constructor, and keeps
 * them in final fields for the dialog code to fill. Nothing rebinds them later, since
 * ViewsBinding's hooks do nothing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of the file detail dialog: icon, title and the type, name, size, count, time and path
 * lines.
 */
public class InfoBinding extends ViewsBinding {

    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvType;
    public final TextView tvName;
    public final TextView tvSize;
    public final TextView tvCount;
    public final TextView tvModifyTime;
    public final TextView tvPath;

    public InfoBinding(View root) {
        super(root);
        // If an id is absent from the inflated layout, findViewById returns null and that field
        // stays null.
        ivIcon = root.findViewById(R.id.ivIcon);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvType = root.findViewById(R.id.tvType);
        tvName = root.findViewById(R.id.tvName);
        tvSize = root.findViewById(R.id.tvSize);
        tvCount = root.findViewById(R.id.tvCount);
        tvModifyTime = root.findViewById(R.id.tvModifyTime);
        tvPath = root.findViewById(R.id.tvPath);
    }
}
