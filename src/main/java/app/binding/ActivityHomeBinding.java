/*
 * Finds the home screen's container and four tab views by id from the inflated root, once, and
 * holds them in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of the home screen: the page container and the four tabs.
 */
public class ActivityHomeBinding extends ViewsBinding {

    public final FrameLayout flContainer;
    public final TextView tvTabTransfer;
    public final TextView tvTabSend;
    public final TextView tvTabFile;
    public final TextView tvTabData;

    public ActivityHomeBinding(View root) {
        super(root);
        // If the layout lacks any of these ids, findViewById returns null and that field stays
        // null for the binding's life.
        flContainer = root.findViewById(R.id.flContainer);
        tvTabTransfer = root.findViewById(R.id.tvTabTransfer);
        tvTabSend = root.findViewById(R.id.tvTabSend);
        tvTabFile = root.findViewById(R.id.tvTabFile);
        tvTabData = root.findViewById(R.id.tvTabData);
    }
}
