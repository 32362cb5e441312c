/*
 * Binds one picker cell from a SelectableResource. Glide loads the picture or video frame found at
 * path into the image view, and the check mark's selected state mirrors the item's selected flag.
 */
package app.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.SelectPicItemBinding;
import model.SelectableResource;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Grid of pictures or videos in the picker, each with its check mark.
 */
public class SelectAlbumAdapter extends BaseDBRVAdapter<SelectableResource, SelectPicItemBinding> {

    public SelectAlbumAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<SelectPicItemBinding> holder, SelectableResource item) {
        super.convert(holder, item);
        SelectPicItemBinding binding = holder.getDataBinding();
        Glide.with(getContext()).load(item.path).into(binding.imageView);
        // Only the selected state is set; the mark's visibility stays as the layout declares it,
        // since this adapter has no edit flag.
        binding.checkView.setSelected(item.selected);
    }
}
