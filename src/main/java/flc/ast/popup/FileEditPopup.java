package flc.ast.popup;

import app.binding.FileEditBinding;

import app.listener.FileEditListener;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.FileUtils;
import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This menu is for a single path. Delete is offered only for recently modified entries.
 */
public class FileEditPopup extends AttachPopupView implements View.OnClickListener {
    public FileEditListener listener;
    public String path;

    // One day before the current time
    public static Date getDeviceStartDate() {
        // The offset is 86400000 ms = 24 × 60 × 60 × 1000.
        return new Date(System.currentTimeMillis() - 86400000);
    }

    @Override
    public final void onClick(View v) {
        // The tvDelete case can only fire when onCreate attached the listener, that is, for recent
        // files.
        switch (v.getId()) {
            case R.id.tvCopy: {
                dismiss();
                // The popup always closes; the listener is called only when it is set.
                FileEditListener fileEditListener = this.listener;
                if (fileEditListener != null) {
                    fileEditListener.onCopy();
                    return;
                }
                return;
            }
            case R.id.tvDelete: {
                dismiss();
                FileEditListener fileEditListener2 = this.listener;
                if (fileEditListener2 != null) {
                    fileEditListener2.onDelete();
                    return;
                }
                return;
            }
            case R.id.tvDetail: {
                dismiss();
                FileEditListener fileEditListener3 = this.listener;
                if (fileEditListener3 != null) {
                    fileEditListener3.onDetail();
                    return;
                }
                return;
            }
            case R.id.tvRename: {
                dismiss();
                FileEditListener fileEditListener4 = this.listener;
                if (fileEditListener4 != null) {
                    fileEditListener4.onRename();
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    public void setListener(FileEditListener listener2) {
        this.listener = listener2;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.file_edit;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        FileEditBinding fileEditBinding = DataBindingUtil.bind(getPopupImplView());
        fileEditBinding.tvCopy.setOnClickListener(this);
        fileEditBinding.tvRename.setOnClickListener(this);
        fileEditBinding.tvDetail.setOnClickListener(this);
        // For a path that does not exist, File.lastModified() returns 0, so the date is the epoch
        // and delete stays hidden.
        File file = FileUtils.getFileByPath(this.path);
        String absolutePath = file.getAbsolutePath();
        long lastModified = file.lastModified();
        Date date = new Date(lastModified);
        // The date is formatted in the device's default locale and time zone, and is used only for
        // the console line below.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        System.out.println("文件夹最后修改时间: " + simpleDateFormat.format(date));
        // The delete entry is only offered for files changed within the last day
        if (date.after(getDeviceStartDate())) {
            // Visibility 0 is View.VISIBLE; 8 below is View.GONE.
            fileEditBinding.viewLine.setVisibility(0);
            fileEditBinding.tvDelete.setVisibility(0);
            // The delete click listener is attached only in this branch.
            fileEditBinding.tvDelete.setOnClickListener(this);
            return;
        }
        fileEditBinding.viewLine.setVisibility(8);
        fileEditBinding.tvDelete.setVisibility(8);
    }

    public FileEditPopup(Context context) {
        super(context);
    }
}
