package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of the send progress screen: the progress bar, the count and state texts and the list of kinds.
 */
public class ActivityFileSendBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final TextView tvStatus;
    public final SeekBar sbProgress;
    public final TextView tvCount;
    public final RecyclerView rvTransferList;

    public ActivityFileSendBinding(View root) {
        super(null, root, 0);
        ivBack = root.findViewById(R.id.ivBack);
        tvStatus = root.findViewById(R.id.tvStatus);
        sbProgress = root.findViewById(R.id.sbProgress);
        tvCount = root.findViewById(R.id.tvCount);
        rvTransferList = root.findViewById(R.id.rvTransferList);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
