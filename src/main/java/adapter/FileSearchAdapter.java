/*
 * Binds one search result row from a MediaInfo: an icon, the name, the size and a check mark.
 * Audio paths get a fixed music icon. Any other path has its picture loaded by Glide from the path
 * itself. The check mark mirrors the item's selected flag.
 */
package adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.FileSearchItemBinding;
import flc.ast.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;

/**
 * Search hits (pictures, videos, audio) with a check mark for the ones chosen to send.
 */
public class FileSearchAdapter extends BaseDBRVAdapter<MediaInfo, FileSearchItemBinding> {

    public FileSearchAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<FileSearchItemBinding> holder, MediaInfo item) {
        super.convert(holder, item);
        FileSearchItemBinding binding = holder.getDataBinding();
        if (MimeUtils.isAudioMimeType(item.getPath())) {
            // Clearing first cancels any load still pending for this recycled view, so an earlier
            // picture row cannot later overwrite the music icon.
            Glide.with(getContext()).clear(binding.iconView);
            binding.iconView.setImageResource(R.drawable.music);
        } else {
            Glide.with(getContext()).load(item.getPath()).into(binding.iconView);
        }
        binding.nameText.setText(item.getName());
        // Three decimals in steps of 1024, so 2097152 bytes gives "2.000MB".
        binding.sizeText.setText(ConvertUtils.byte2FitMemorySize(item.getSize(), 3));
        // Only the selected state is set here; the mark's visibility is left to the layout.
        binding.checkView.setSelected(item.isSelected());
    }
}
