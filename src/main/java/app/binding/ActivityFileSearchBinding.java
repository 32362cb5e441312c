package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of the file search screen: search bar, results with their empty text and the send button.
 * recyclerView is the result list under the name the loader uses.
 */
public class ActivityFileSearchBinding extends ViewsBinding {

    public final ImageView ivBack;
    public final EditText etSearch;
    public final ImageView ivSearch;
    public final RecyclerView rvFileList;
    public final TextView emptyText;
    public final TextView tvSend;
    public final RecyclerView recyclerView;

    public ActivityFileSearchBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.layoutBack);
        etSearch = root.findViewById(R.id.etSearch);
        ivSearch = root.findViewById(R.id.btnGoSearch);
        rvFileList = root.findViewById(R.id.rvFileList);
        emptyText = root.findViewById(R.id.emptyText);
        tvSend = root.findViewById(R.id.rllTransSelect);
        recyclerView = rvFileList;
    }
}
