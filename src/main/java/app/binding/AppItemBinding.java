/*
 * Finds a row's four views by id once and keeps them under generic field names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of one installed-app row: icon, name, size and package name.
 */
public class AppItemBinding extends ViewsBinding {

    public final ImageView iconView;
    public final TextView nameView;
    public final TextView sizeView;
    public final TextView packageView;

    public AppItemBinding(View root) {
        super(root);
        // The field names differ from the ids (iconView comes from ivAppIcon, and so on). Code
        // reaches these views through the field names, not the ids.
        iconView = root.findViewById(R.id.ivAppIcon);
        nameView = root.findViewById(R.id.tvAppName);
        sizeView = root.findViewById(R.id.tvAppSize);
        packageView = root.findViewById(R.id.tvAppPackage);
    }
}
