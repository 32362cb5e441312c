package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of the send progress screen: the progress bar, the count and state texts and the list of kinds.
 */
public class ActivityFileSendBinding extends ViewsBinding {

    public final ImageView ivBack;
    public final TextView tvStatus;
    public final SeekBar sbProgress;
    public final TextView tvCount;
    public final RecyclerView rvTransferList;

    public ActivityFileSendBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        tvStatus = root.findViewById(R.id.tvStatus);
        sbProgress = root.findViewById(R.id.sbProgress);
        tvCount = root.findViewById(R.id.tvCount);
        rvTransferList = root.findViewById(R.id.rvTransferList);
    }
}
