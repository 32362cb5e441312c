/*
 * Finds the receive screen's seven views by id from the given root, once, in the constructor, and
 * keeps them in final fields that never change afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of the receive screen: progress while receiving, then the received kinds once complete.
 */
public class ActivityFileReceiveBinding extends ViewsBinding {

    public final ImageView ivBack;
    public final TextView tvReceiveState;
    public final LinearLayout receivingLayout;
    public final SeekBar progressBar;
    public final TextView tvCount;
    public final LinearLayout completeLayout;
    public final RecyclerView rvTransfer;

    public ActivityFileReceiveBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        tvReceiveState = root.findViewById(R.id.tvReceiveState);
        receivingLayout = root.findViewById(R.id.receivingLayout);
        // progressBar is a SeekBar rather than a ProgressBar, so it takes touch drags unless
        // something disables them. Any id missing from the layout leaves its field null.
        progressBar = root.findViewById(R.id.progressBar);
        tvCount = root.findViewById(R.id.tvCount);
        completeLayout = root.findViewById(R.id.completeLayout);
        rvTransfer = root.findViewById(R.id.rvTransfer);
    }
}
