package app.binding;

import android.view.View;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of the "more" menu of the file browser: the top and bottom entries.
 */
public class MoreBinding extends ViewsBinding {

    public final TextView tvTop;
    public final TextView tvBottom;

    public MoreBinding(View root) {
        super(root);
        tvTop = root.findViewById(R.id.tvTop);
        tvBottom = root.findViewById(R.id.tvBottom);
    }
}
