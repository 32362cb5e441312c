/*
 * Finds the app row menu's four actions by id from the given root, once, and keeps them in final
 * TextView fields. Any id missing from the layout leaves its field null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of the app row menu: detail, open, share and export.
 */
public class ApkFileEditBinding extends ViewsBinding {

    public final TextView tvDetail;
    public final TextView tvOpenApp;
    public final TextView tvSharing;
    public final TextView tvExport;

    public ApkFileEditBinding(View root) {
        super(root);
        tvDetail = root.findViewById(R.id.tvDetail);
        tvOpenApp = root.findViewById(R.id.tvOpenApp);
        tvSharing = root.findViewById(R.id.tvSharing);
        tvExport = root.findViewById(R.id.tvExport);
    }
}
