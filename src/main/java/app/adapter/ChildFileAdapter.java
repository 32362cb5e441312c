/*
 * Shows child items as document cards: file name, a date-plus-size subtitle, an optional selection
 * marker and a type icon chosen from the path's extension. Everything is derived from the path at
 * bind time. The editMode flag controls only the marker's visibility, while its selected state
 * always mirrors the item.
 */
package app.adapter;

import app.binding.ImageCardBinding2;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ChildBean;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class ChildFileAdapter
        extends BaseDBRVAdapter<ChildBean, ImageCardBinding2> {

    public boolean editMode;

    public void bindChildFile(BaseDataBindingHolder<ImageCardBinding2> holder,
            final ChildBean item) {
        super.convert(holder, item);
        ImageCardBinding2 mDb = holder.getDataBinding();
        // title
        mDb.titleText.setText(FileUtils.getFileName(item.getPath()));
        // subtitle; a missing file is shown with time -1
        File file = FileUtils.getFileByPath(item.getPath());
        String subTitle = "";
        // For a path that is non-null but absent on disk, File.lastModified returns 0, so the
        // subtitle shows the epoch date in the device's time zone.
        subTitle += TimeUtils.millis2String(file == null ? -1L : file.lastModified(), "yyyy/MM/dd");
        subTitle += "  " + FileUtils.getSize(item.getPath());
        mDb.subtitleText.setText(subTitle);
        // editable
        mDb.arrowView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        mDb.arrowView.setSelected(item.isSelected());
        // icon
        String path = item.getPath();
        // The extension is everything from the last dot in the whole path, so a path like
        // /a.b/file, with no dot in the name, yields ".b/file" and gets the default icon.
        int dotIndex = path.lastIndexOf(".");
        String extension = dotIndex < 0 ? "" : path.substring(dotIndex);
        int resId;
        // Matching is case-sensitive and covers only the spellings listed; for example, ".Pdf" or
        // ".DOCX" reaches the final else.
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
            // Any unmatched extension, including none at all, shows ic_image_type_mp3.
            resId = R.drawable.ic_image_type_mp3;
        }
        mDb.iconView.setImageResource(resId);
    }

    @Override
    public void convert(BaseDataBindingHolder<ImageCardBinding2> holder, ChildBean item) {
        bindChildFile(holder, item);
    }

    public ChildFileAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
