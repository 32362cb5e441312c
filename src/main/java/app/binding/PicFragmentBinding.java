package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of the picture page of Send: the date-grouped list, a message line and the permission
 * button.
 */
public class PicFragmentBinding extends ViewsBinding {

    public final RecyclerView itemList;
    public final TextView titleText;
    public final TextView permissionButton;

    public PicFragmentBinding(View root) {
        super(root);
        itemList = root.findViewById(R.id.itemList);
        titleText = root.findViewById(R.id.titleText);
        permissionButton = root.findViewById(R.id.permissionButton);
    }
}
