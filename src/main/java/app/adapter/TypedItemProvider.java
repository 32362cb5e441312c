/*
 * Draws one row of the folder browsers from a MediaInfo. It picks an icon from the path, then sets
 * the name, the modified date and the size. The icon tests run in a fixed order, and the first
 * that matches wins. Directories come first, then picture, video and audio MIME types, then fixed
 * suffixes, then a generic file icon. Every row uses the same view type and layout.
 */
package app.adapter;

import android.text.format.Formatter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;

/**
 * Row of the folder browsers: a file or folder with its icon, name, date and size, and a menu
 * button at the end.
 */
public final class TypedItemProvider extends BaseItemProvider<MediaInfo> {

    // The row kind; the browsers all use 3, the file row with a menu.
    private final int type;

    /**
     * The given type is stored; getItemViewType and convert below do not depend on it.
     */
    public TypedItemProvider(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        // Always 1, so the multi adapter sends every item of type 1 to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_file_menu;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MediaInfo item) {
        String path = item.getPath();
        ImageView icon = holder.getView(R.id.iv_input);
        // Tested first, so a folder named "notes.pdf" still gets the folder icon.
        if (FileUtils.isDir(path)) {
            icon.setImageResource(R.drawable.folder);
        } else if (MimeUtils.isImgMimeType(path)) {
            icon.setImageResource(R.drawable.image);
        } else if (MimeUtils.isVideoMimeType(path)) {
            icon.setImageResource(R.drawable.movie);
        } else if (MimeUtils.isAudioMimeType(path)) {
            icon.setImageResource(R.drawable.music);
        } else if (path.endsWith(".doc") || path.endsWith(".docx")) {
            icon.setImageResource(R.drawable.word);
        } else if (path.endsWith(".xls") || path.endsWith(".xlsx")) {
            icon.setImageResource(R.drawable.excel);
        } else if (path.endsWith(".ppt") || path.endsWith(".pptx")) {
            icon.setImageResource(R.drawable.ppt);
        } else if (path.endsWith(".zip")) {
            icon.setImageResource(R.drawable.zip);
        } else if (path.endsWith(".pdf")) {
            icon.setImageResource(R.drawable.pdf);
        } else if (path.endsWith(".txt")) {
            icon.setImageResource(R.drawable.text);
        } else {
            icon.setImageResource(R.drawable.file);
        }
        // The name comes from the item, not from the path.
        holder.setText(R.id.tvFileName, item.getName());
        // The date is kept in seconds.
        holder.setText(R.id.tv_date, TimeUtils.millis2String(item.getDateModified() * 1000L, "yyyy/MM/dd"));
        // Uses the Android system formatter, whose units follow the platform and locale, unlike
        // the ConvertUtils sizes elsewhere in these lists.
        holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), item.getSize()));
    }
}
