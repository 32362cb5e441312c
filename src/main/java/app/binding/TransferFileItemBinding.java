package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of one kind's row on the send and receive screens (item_transfer_file): label, count,
 * size and the done mark.
 */
public class TransferFileItemBinding extends ViewsBinding {

    public final TextView nameText;
    public final TextView countText;
    public final TextView sizeText;
    public final ImageView stateView;

    public TransferFileItemBinding(View root) {
        super(root);
        nameText = root.findViewById(R.id.tvTransferName);
        countText = root.findViewById(R.id.tvTransferCount);
        sizeText = root.findViewById(R.id.tvTransferSize);
        stateView = root.findViewById(R.id.ivTransferState);
    }
}
