package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.binding.ImageVideoItemBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Grid of photos or videos. Check marks show while showCheck or editMode is set; intervalMode
 * tells the screen that taps select a range; isVideo marks the cells as videos.
 */
public final class ImageVideoAdapter extends BaseDBRVAdapter<SelectMediaEntity, ImageVideoItemBinding> {

    public boolean showCheck;
    public boolean editMode;
    public boolean intervalMode;
    public boolean isVideo;

    public ImageVideoAdapter() {
        super(R.layout.item_image_video, 0);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ImageVideoItemBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ImageVideoItemBinding binding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getPath()).into(binding.imageView);
        binding.playView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        binding.checkView.setVisibility(showCheck || editMode ? View.VISIBLE : View.GONE);
        binding.checkView.setSelected(item.isChecked());
    }
}
