package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of one document row of the Send page (item_rv_file_list): icon, name, time, size and
 * check mark.
 */
public class FileListItemBinding extends ViewsBinding {

    public final ImageView iconView;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView sizeText;
    public final ImageView checkView;

    public FileListItemBinding(View root) {
        super(root);
        iconView = root.findViewById(R.id.iv_input);
        nameText = root.findViewById(R.id.tv_name);
        timeText = root.findViewById(R.id.tv_time);
        sizeText = root.findViewById(R.id.tv_file_size);
        checkView = root.findViewById(R.id.image_check);
    }
}
