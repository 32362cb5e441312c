package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of the local folder browser: path, paste action, the list and its empty text. pasteContainer is
 * the paste action under the name the item listener uses.
 */
public class ActivityLocalFileBinding extends ViewsBinding {

    public final ImageView ivBack;
    public final ImageView ivMore;
    public final TextView tvPath;
    public final TextView tvPaste;
    public final RecyclerView rvList;
    public final TextView rtvNoData;
    public final View pasteContainer;

    public ActivityLocalFileBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        ivMore = root.findViewById(R.id.ivMore);
        tvPath = root.findViewById(R.id.tvPath);
        tvPaste = root.findViewById(R.id.tvPaste);
        rvList = root.findViewById(R.id.rvList);
        rtvNoData = root.findViewById(R.id.rtvNoData);
        pasteContainer = tvPaste;
    }
}
