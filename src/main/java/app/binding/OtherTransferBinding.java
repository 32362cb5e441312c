package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of the "other files" page of Send: the file list, a message line and the permission
 * action.
 */
public class OtherTransferBinding extends ViewsBinding {

    public final RecyclerView itemList;
    public final TextView titleText;
    public final TextView actionText;

    public OtherTransferBinding(View root) {
        super(root);
        itemList = root.findViewById(R.id.itemList);
        titleText = root.findViewById(R.id.titleText);
        actionText = root.findViewById(R.id.actionText);
    }
}
