package binding;

import android.view.View;
import android.widget.TextView;

import app.binding.ViewsBinding;
import flc.ast.R;

/**
 * Binding of the Transfer page: the receive entry and the entry to the older transfer screens.
 */
public class FragmentTransferBinding extends ViewsBinding {

    public final TextView receiveButton;
    public final TextView gotoOldButton;

    public FragmentTransferBinding(View root) {
        super(root);
        receiveButton = root.findViewById(R.id.btnHomeReceive);
        gotoOldButton = root.findViewById(R.id.btnHomeGotoOld);
    }
}
