/*
 * Finds the detail and uninstall actions by id from the given root, once, and keeps them in final
 * fields that stay null if an id is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of the installed-app menu: detail and uninstall.
 */
public class AppFolderEditBinding extends ViewsBinding {

    public final TextView tvDetail;
    public final TextView tvUninstall;

    public AppFolderEditBinding(View root) {
        super(root);
        tvDetail = root.findViewById(R.id.tvDetail);
        tvUninstall = root.findViewById(R.id.tvUninstall);
    }
}
