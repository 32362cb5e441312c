/*
 * Finds the back button, the app list and the install text of the received-apps screen under root
 * once, in the constructor, and keeps them in final fields for the screen code.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of the screen that installs the received apps.
 */
public class InstallAppBinding extends ViewsBinding {

    public final ImageView imgBack;
    public final RecyclerView rvApp;
    public final TextView tvInstallApp;

    public InstallAppBinding(View root) {
        super(root);
        imgBack = root.findViewById(R.id.imgBack);
        rvApp = root.findViewById(R.id.rvApp);
        tvInstallApp = root.findViewById(R.id.tvInstallApp);
    }
}
