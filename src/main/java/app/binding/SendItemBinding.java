package app.binding;

import android.view.View;
import android.widget.TextView;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding of one send record row: time, description and the nested list of its items.
 */
public class SendItemBinding extends ViewsBinding {

    public final TextView timeView;
    public final TextView descView;
    public final StkRecycleView recyclerView;

    public SendItemBinding(View root) {
        super(root);
        timeView = root.findViewById(R.id.tvRecordTime);
        descView = root.findViewById(R.id.tvRecordDesc);
        recyclerView = root.findViewById(R.id.rvRecordItems);
    }
}
