package app.binding;

import android.view.View;
import android.widget.ImageView;

import flc.ast.R;

/**
 * Binding of one cell of the photo and video grids (item_image_video): thumbnail, play mark and
 * check mark.
 */
public class ImageVideoItemBinding extends ViewsBinding {

    public final ImageView imageView;
    public final ImageView playView;
    public final ImageView checkView;

    public ImageVideoItemBinding(View root) {
        super(root);
        imageView = root.findViewById(R.id.ivImage);
        playView = root.findViewById(R.id.ivPlay);
        checkView = root.findViewById(R.id.ivCheck);
    }
}
