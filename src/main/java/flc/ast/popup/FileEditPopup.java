/*
 * Attach popup with copy, rename, details and, for recent files, delete actions on the file at
 * path. Each click dismisses the popup and calls the matching FileEditListener callback. onCreate
 * reads the file's last modified time to decide whether to show the delete entry, so path must be
 * set before the popup is shown.
 */
package flc.ast.popup;

import app.binding.FileEditBinding;

import app.listener.FileEditListener;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.FileUtils;
import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileEditPopup extends AttachPopupView implements View.OnClickListener {
    public FileEditListener listener;
    /**
     * Must be set before onCreate, which is where it is read.
     */
    public String path;

    // One day before the current time
    public static Date getOneDayAgo() {
        return new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
    }

    @Override
    public final void onClick(View v) {
        // tvDelete only reaches this switch when onCreate attached a listener to it.
        switch (v.getId()) {
            case R.id.tvCopy: {
                dismiss();
                if (this.listener != null) {
                    this.listener.onCopy();
                    return;
                }
                return;
            }
            case R.id.tvDelete: {
                dismiss();
                if (this.listener != null) {
                    this.listener.onDelete();
                    return;
                }
                return;
            }
            case R.id.tvDetail: {
                dismiss();
                if (this.listener != null) {
                    this.listener.onDetail();
                    return;
                }
                return;
            }
            case R.id.tvRename: {
                dismiss();
                if (this.listener != null) {
                    this.listener.onRename();
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    public void setListener(FileEditListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        // The file_edit layout must define tvCopy, tvRename, tvDetail, tvDelete and viewLine.
        return R.layout.file_edit;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        FileEditBinding fileEditBinding = DataBindingUtil.bind(getPopupImplView());
        fileEditBinding.tvCopy.setOnClickListener(this);
        fileEditBinding.tvRename.setOnClickListener(this);
        fileEditBinding.tvDetail.setOnClickListener(this);
        File file = FileUtils.getFileByPath(this.path);
        // File.lastModified returns 0 for a path that does not exist. The date then falls at the
        // epoch and the delete entry is hidden.
        Date date = new Date(file.lastModified());
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Logs the formatted time to standard output. The result is not shown in the popup.
        System.out.println("文件夹最后修改时间: " + dateFormat.format(date));
        // The delete entry is only offered for files changed within the last day
        if (date.after(getOneDayAgo())) {
            fileEditBinding.viewLine.setVisibility(View.VISIBLE);
            fileEditBinding.tvDelete.setVisibility(View.VISIBLE);
            // The click listener is set only in this branch, so a hidden delete entry has no
            // handler.
            fileEditBinding.tvDelete.setOnClickListener(this);
            return;
        }
        // GONE removes the divider and the entry from layout, so no empty space is left.
        fileEditBinding.viewLine.setVisibility(View.GONE);
        fileEditBinding.tvDelete.setVisibility(View.GONE);
    }

    public FileEditPopup(Context context) {
        super(context);
    }
}
