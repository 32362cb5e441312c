package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of one cell of the photo and video grids (item_image_video): thumbnail, play mark and
 * check mark.
 */
public class ImageVideoItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ImageView playView;
    public final ImageView checkView;

    public ImageVideoItemBinding(View root) {
        super(null, root, 0);
        imageView = root.findViewById(R.id.ivImage);
        playView = root.findViewById(R.id.ivPlay);
        checkView = root.findViewById(R.id.ivCheck);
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
