/*
 * Centered, full-width popup that shows details of the item at path. It shows an icon and a type
 * label, the path, size, name, last modified time and, for a directory, how many entries it holds.
 * The type is chosen by a chain of checks in which the first match wins, and it indexes into the
 * type_of_file string array. path must be set before the popup is shown, since onCreate reads it.
 */
package flc.ast.popup;

import app.binding.InfoBinding;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.core.CenterPopupView;

import flc.ast.R;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.MimeUtils;

public class InfoPopup extends CenterPopupView {
    /**
     * Read in onCreate, so it must be set before the popup is shown.
     */
    public String path;

    @Override
    public int getPopupWidth() {
        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.info;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        InfoBinding infoBinding = DataBindingUtil.bind(getPopupImplView());
        // The branches below use indices 0 to 10, so the array needs at least 11 entries, ordered
        // as the branches expect.
        String[] typeNames = getResources().getStringArray(R.array.type_of_file);
        // Directories are checked first, then MIME-based image, video and audio checks, then file
        // suffixes. Example: "report.docx" fails the first four checks and matches ".docx", which
        // gives index 4.
        if (FileUtils.isDir(this.path)) {
            infoBinding.ivIcon.setImageResource(R.mipmap.ic_memory_type_folder);
            infoBinding.tvType.setText(typeNames[0]);
        } else if (MimeUtils.isImgMimeType(this.path)) {
            infoBinding.ivIcon.setImageResource(R.mipmap.ic_memory_type_picture);
            infoBinding.tvType.setText(typeNames[1]);
        } else if (MimeUtils.isVideoMimeType(this.path)) {
            infoBinding.ivIcon.setImageResource(R.mipmap.ic_memory_type_video);
            infoBinding.tvType.setText(typeNames[2]);
        } else if (MimeUtils.isAudioMimeType(this.path)) {
            infoBinding.ivIcon.setImageResource(R.mipmap.ic_memory_type_music);
            infoBinding.tvType.setText(typeNames[3]);
        } else if (this.path.endsWith(".doc") || this.path.endsWith(".docx")) {
            infoBinding.ivIcon.setImageResource(R.mipmap.ic_memory_type_document_word);
            infoBinding.tvType.setText(typeNames[4]);
        } else if (this.path.endsWith(".xls") || this.path.endsWith(".xlsx")) {
            infoBinding.ivIcon.setImageResource(R.mipmap.ic_memory_type_document_excel);
            infoBinding.tvType.setText(typeNames[5]);
        } else if (this.path.endsWith(".ppt") || this.path.endsWith(".pptx")) {
            infoBinding.ivIcon.setImageResource(R.mipmap.ic_memory_type_document_ppt);
            infoBinding.tvType.setText(typeNames[6]);
        } else if (this.path.endsWith(".zip")) {
            infoBinding.ivIcon.setImageResource(R.mipmap.ic_memory_type_zip);
            infoBinding.tvType.setText(typeNames[7]);
        } else if (this.path.endsWith(".pdf")) {
            infoBinding.ivIcon.setImageResource(R.mipmap.ic_memory_type_document_pdf);
            infoBinding.tvType.setText(typeNames[8]);
        } else if (this.path.endsWith(".txt")) {
            infoBinding.ivIcon.setImageResource(R.mipmap.ic_memory_type_document_txt);
            infoBinding.tvType.setText(typeNames[9]);
        } else {
            infoBinding.ivIcon.setImageResource(R.mipmap.ic_memory_type_other);
            infoBinding.tvType.setText(typeNames[10]);
        }
        infoBinding.tvPath.setText(this.path);
        // The blankj FileUtils.getSize returns an already formatted string, so it is shown as is.
        infoBinding.tvSize.setText(FileUtils.getSize(this.path));
        infoBinding.tvName.setText(FileUtils.getFileName(this.path));
        infoBinding.tvTitle.setText(FileUtils.getFileName(this.path));
        File file = FileUtils.getFileByPath(this.path);
        // When no File is returned, -1 is formatted in place of a real modification time.
        infoBinding.tvModifyTime.setText(TimeUtils.millis2String(file == null ? -1 : file.lastModified(), "yyyy/MM/dd HH:mm"));
        // For a plain file tvCount is not set here, so it keeps its layout text.
        if (FileUtils.isDir(this.path)) {
            List<File> files = FileUtils.listFilesInDir(this.path);
            // A null or empty list both show "0文件"; otherwise the list size is shown, for example
            // "12文件".
            if (CollectionUtils.isEmpty(files)) {
                infoBinding.tvCount.setText("0文件");
            } else {
                infoBinding.tvCount.setText(files.size() + "文件");
            }
        }
    }

    public InfoPopup(Context context) {
        super(context);
    }
}
