package app.binding;

import android.view.View;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of the file menu: copy, rename, detail, and delete with the line above it.
 */
public class FileEditBinding extends ViewsBinding {

    public final TextView tvCopy;
    public final TextView tvRename;
    public final TextView tvDetail;
    public final View viewLine;
    public final TextView tvDelete;

    public FileEditBinding(View root) {
        super(root);
        tvCopy = root.findViewById(R.id.tvCopy);
        tvRename = root.findViewById(R.id.tvRename);
        tvDetail = root.findViewById(R.id.tvDetail);
        viewLine = root.findViewById(R.id.viewLine);
        tvDelete = root.findViewById(R.id.tvDelete);
    }
}
