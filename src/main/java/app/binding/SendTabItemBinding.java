package app.binding;

import android.view.View;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of one category tab of the Send page (item_send_tab): the tab label.
 */
public class SendTabItemBinding extends ViewsBinding {

    public final TextView tabText;

    public SendTabItemBinding(View root) {
        super(root);
        tabText = root.findViewById(R.id.tvSendTab);
    }
}
