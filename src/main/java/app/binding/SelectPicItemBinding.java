package app.binding;

import android.view.View;
import android.widget.ImageView;

import flc.ast.R;

/**
 * Binding of one picture or video cell to pick for sending (item_select_pic): thumbnail and check
 * mark.
 */
public class SelectPicItemBinding extends ViewsBinding {

    public final ImageView imageView;
    public final ImageView checkView;

    public SelectPicItemBinding(View root) {
        super(root);
        imageView = root.findViewById(R.id.iv_input);
        checkView = root.findViewById(R.id.image_check);
    }
}
