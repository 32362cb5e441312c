/*
 * Shows media files as cards with name, date and size, an edit-mode marker and an icon chosen by
 * content type. Image and video paths get a Glide-loaded preview from the file itself, and audio
 * gets a fixed icon. Other files fall back to the same extension lookup as ChildFileAdapter. The
 * adapter fixes its own layout and passes 0 as the binding variable.
 */
package app.adapter;

import app.binding.ImageCardBinding2;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;

public final class MediaFileAdapter
        extends BaseDBRVAdapter<MediaInfo, ImageCardBinding2> {

    public boolean editMode;

    public boolean rangeSelectMode;

    public void bindMedia(BaseDataBindingHolder<ImageCardBinding2> holder, final MediaInfo item) {
        super.convert(holder, item);
        ImageCardBinding2 binding = holder.getDataBinding();
        // title
        binding.titleText.setText(item.getName());
        // subtitle; a missing file is shown with time -1
        File file = FileUtils.getFileByPath(item.getPath());
        // A non-null file that does not exist on disk reports lastModified as 0, giving the epoch
        // date in the device's time zone.
        String subTitle = TimeUtils.millis2String(file == null ? -1L : file.lastModified(), "yyyy/MM/dd");
        subTitle += "  " + FileUtils.getSize(item.getPath());
        binding.subtitleText.setText(subTitle);
        // editable
        binding.arrowView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The marker's selected state follows the item even while the marker is hidden, so it is
        // already correct when edit mode turns on.
        binding.arrowView.setSelected(item.isSelected());
        // icon
        if (MimeUtils.isVideoMimeType(item.getPath()) || MimeUtils.isImgMimeType(item.getPath())) {
            // Glide decodes the preview from the local path asynchronously into the view; for
            // video paths it shows a frame.
            Glide.with(getContext()).load(item.getPath()).into(binding.iconView);
        } else if (MimeUtils.isAudioMimeType(item.getPath())) {
            binding.iconView.setImageResource(R.drawable.ic_image_type_audio);
        } else {
            String path = item.getPath();
            // A path without an extension gets the default icon
            int dotIndex = path.lastIndexOf(".");
            // Case-sensitive match on the text from the last dot in the full path; ".Pdf" or a
            // dotless name falls through to the mp3 icon.
            String extension = dotIndex < 0 ? "" : path.substring(dotIndex);
            int resId;
            if (extension.equals(".pdf") || extension.equals(".PDF")) {
                resId = R.drawable.ic_image_type_pdf;
            } else if (extension.equals(".pptx") || extension.equals(".ppt")) {
                resId = R.drawable.ic_image_type_ppt;
            } else if (extension.equals(".txt") || extension.equals(".TXT")) {
                resId = R.drawable.ic_image_type_txt;
            } else if (extension.equals(".doc") || extension.equals(".docx")) {
                resId = R.drawable.ic_image_type_doc;
            } else if (extension.equals(".xlsx") || extension.equals(".xls")) {
                resId = R.drawable.ic_image_type_xls;
            } else if (extension.equals(".doc") || extension.equals(".docx")) {
                resId = R.drawable.ic_image_type_doc;
            } else if (extension.equals(".rar") || extension.equals(".zip")) {
                resId = R.drawable.ic_image_type_zip;
            } else {
                resId = R.drawable.ic_image_type_mp3;
            }
            binding.iconView.setImageResource(resId);
        }
    }

    @Override
    public void convert(BaseDataBindingHolder<ImageCardBinding2> holder, MediaInfo item) {
        bindMedia(holder, item);
    }

    public MediaFileAdapter() {
        super(R.layout.image_card_base2, 0);
    }
}
