/*
 * Finds the dialog's title, name field and two buttons by id from the given root, once, and stores
 * them in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of the name-entry dialog: title, the name field, cancel and confirm.
 */
public class CreateFolderBinding extends ViewsBinding {

    public final TextView tvTitle;
    public final EditText etName;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    public CreateFolderBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        // etName is the only EditText here and the one view that takes typing. This class reads
        // none of its text.
        etName = root.findViewById(R.id.etName);
        tvCancel = root.findViewById(R.id.tvCancel);
        tvConfirm = root.findViewById(R.id.tvConfirm);
    }
}
