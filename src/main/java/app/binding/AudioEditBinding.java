/*
 * Finds the four menu actions by id from the given root, once, and keeps them in final TextView
 * fields. The ids tvDetail and tvSharing also appear in ApkFileEditBinding, and tvDetail in
 * AppFolderEditBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of the audio/document menu: rename, delete, detail and share.
 */
public class AudioEditBinding extends ViewsBinding {

    public final TextView tvRename;
    public final TextView tvDelete;
    public final TextView tvDetail;
    public final TextView tvSharing;

    public AudioEditBinding(View root) {
        super(root);
        tvRename = root.findViewById(R.id.tvRename);
        tvDelete = root.findViewById(R.id.tvDelete);
        tvDetail = root.findViewById(R.id.tvDetail);
        tvSharing = root.findViewById(R.id.tvSharing);
    }
}
