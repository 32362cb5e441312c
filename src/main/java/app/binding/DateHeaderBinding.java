package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of one day group of pictures or videos: the date title, the group check and the grid.
 */
public class DateHeaderBinding extends ViewsBinding {

    public final TextView titleView;
    public final ImageView checkView;
    public final RecyclerView recyclerView;

    public DateHeaderBinding(View root) {
        super(root);
        titleView = root.findViewById(R.id.tvDateTitle);
        checkView = root.findViewById(R.id.ivDateCheck);
        recyclerView = root.findViewById(R.id.rvDateMedia);
    }
}
