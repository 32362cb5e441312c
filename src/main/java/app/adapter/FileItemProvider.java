/*
 * One item provider class for many row kinds. The type given to the constructor picks both the
 * layout and the way convert reads its item. Types 0 and 3 take MediaInfo file rows, 1 takes
 * AppBean, 2 and 4 take SelectableResource, 5 and 6 take a String, and any other value takes
 * AeExportInfo. The item is cast blindly, so the list must hold objects of the kind the type
 * expects. Otherwise convert throws ClassCastException.
 */
package app.adapter;

import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.apkextract.lib.model.AeExportInfo;
import com.valtaza.usersysui.lib.base.UsuTemplateType;

import flc.ast.R;
import flc.ast.bean.AppBean;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.TimeUtil;

import model.SelectableResource;

public final class FileItemProvider extends BaseItemProvider<Object> {

    // Selects which item kind this provider binds
    private final int type;

    public FileItemProvider(int type) {
        this.type = type;
    }

    /**
     * Every branch returns 1, so each instance claims view type 1 whatever its type. A multi
     * adapter can therefore register just one instance, as FileListAdapter does with type 0.
     */
    @Override
    public int getItemViewType() {
        switch (type) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            case 3:
                return 1;

            case 4:
                return 1;
            case 5:
                return 1;
            case 6:
                return 1;

            default:
                return 1;
        }
    }

    /**
     * Types 0 and 1 share the show_file layout. Type 5 asks UserSysEventProxy at each call which
     * layout to use, based on whether the template type equals TYPE_1.
     */
    @Override
    public int getLayoutId() {
        switch (type) {
            case 0:
                return R.layout.show_file;
            case 1:
                return R.layout.show_file;
            case 2:
                return R.layout.item_all_up;
            case 3:
                return R.layout.show_clean;

            case 4:
                return R.layout.item_delete;
            case 5:
                // The template type is compared by ordinal, so it must be stored as that int and
                // not as the enum.
                if (UserSysEventProxy.getInstance().getUsuTemplateType() == UsuTemplateType.TYPE_1
                    .ordinal()) {
                    return R.layout.item_ad_native;
                }
                return R.layout.item_ad1;
            case 6:
                return R.layout.item_ad;

            default:
                return R.layout.item_ad2;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
        // Each case reads the view ids its own layout defines; using a case with another type's
        // layout would look up ids that may not exist there.
        switch (type) {
            case 0:
                MediaInfo mediaInfo = (MediaInfo) item;
                ImageView iconView = baseViewHolder.getView(R.id.iv_input);
                // The order matters: directories are tested first, then image, video and audio by
                // MIME type, then the file extensions. An entry that fits no test gets the generic
                // file icon.
                if (FileUtils.isDir(mediaInfo.getPath())) {
                    iconView.setImageResource(R.drawable.folder);
                } else if (MimeUtils.isImgMimeType(mediaInfo.getPath())) {
                    iconView.setImageResource(R.drawable.image);
                } else if (MimeUtils.isVideoMimeType(mediaInfo.getPath())) {
                    iconView.setImageResource(R.drawable.movie);
                } else if (MimeUtils.isAudioMimeType(mediaInfo.getPath())) {
                    iconView.setImageResource(R.drawable.music);
                } else if (mediaInfo.getPath().endsWith(".doc") || mediaInfo.getPath().endsWith(".docx")) {
                    iconView.setImageResource(R.drawable.word);
                } else if (mediaInfo.getPath().endsWith(".xls") || mediaInfo.getPath().endsWith(".xlsx")) {
                    iconView.setImageResource(R.drawable.excel);
                } else if (mediaInfo.getPath().endsWith(".ppt") || mediaInfo.getPath().endsWith(".pptx")) {
                    iconView.setImageResource(R.drawable.ppt);
                } else if (mediaInfo.getPath().endsWith(".zip")) {
                    iconView.setImageResource(R.drawable.zip);
                } else if (mediaInfo.getPath().endsWith(".pdf")) {
                    iconView.setImageResource(R.drawable.pdf);
                } else if (mediaInfo.getPath().endsWith(".txt")) {
                    iconView.setImageResource(R.drawable.text);
                } else {
                    iconView.setImageResource(R.drawable.file);
                }
                baseViewHolder.setText(R.id.tv_name, mediaInfo.getName());
                baseViewHolder.setText(R.id.tv_path, mediaInfo.getPath());
                // The system formatter turns the raw byte count into a short, locale-aware size
                // string.
                baseViewHolder.setText(R.id.tv_file_size, Formatter.formatFileSize(context,
                    mediaInfo.getSize()));
                break;
            case 1:
                AppBean appBean = (AppBean) item;
                ImageView folderIconView = baseViewHolder.getView(R.id.iv_input);
                // App rows always show the folder icon; the size is that of the installed APK of
                // the package.
                folderIconView.setImageResource(R.drawable.folder);
                baseViewHolder.setText(R.id.tv_name, AppUtils.getAppName(appBean.getPackageName()));
                baseViewHolder.setText(R.id.tv_file_size, FileUtils.getSize(AppUtils.getAppPath(appBean.getPackageName())));
                break;
            case 2:
                SelectableResource resource = (SelectableResource) item;
                baseViewHolder.setText(R.id.tv_name, resource.name);
                baseViewHolder.setText(R.id.tvSubtitle, resource.path);

                ImageView imageCheck = baseViewHolder.getView(R.id.image_check);
                // The selected state on the check image drives its checked look, so it is set on
                // every bind for recycled rows.
                imageCheck.setSelected(resource.selected);
                break;
            case 3:
                // Reuses the variables declared in case 0, which share the switch scope, and picks
                // icons by the same chain as case 0.
                mediaInfo = (MediaInfo) item;
                iconView = baseViewHolder.getView(R.id.iv_input);
                if (FileUtils.isDir(mediaInfo.getPath())) {
                    iconView.setImageResource(R.drawable.folder);
                } else if (MimeUtils.isImgMimeType(mediaInfo.getPath())) {
                    iconView.setImageResource(R.drawable.image);
                } else if (MimeUtils.isVideoMimeType(mediaInfo.getPath())) {
                    iconView.setImageResource(R.drawable.movie);
                } else if (MimeUtils.isAudioMimeType(mediaInfo.getPath())) {
                    iconView.setImageResource(R.drawable.music);
                } else if (mediaInfo.getPath().endsWith(".doc") || mediaInfo.getPath().endsWith(".docx")) {
                    iconView.setImageResource(R.drawable.word);
                } else if (mediaInfo.getPath().endsWith(".xls") || mediaInfo.getPath().endsWith(".xlsx")) {
                    iconView.setImageResource(R.drawable.excel);
                } else if (mediaInfo.getPath().endsWith(".ppt") || mediaInfo.getPath().endsWith(".pptx")) {
                    iconView.setImageResource(R.drawable.ppt);
                } else if (mediaInfo.getPath().endsWith(".zip")) {
                    iconView.setImageResource(R.drawable.zip);
                } else if (mediaInfo.getPath().endsWith(".pdf")) {
                    iconView.setImageResource(R.drawable.pdf);
                } else if (mediaInfo.getPath().endsWith(".txt")) {
                    iconView.setImageResource(R.drawable.text);
                } else {
                    iconView.setImageResource(R.drawable.file);
                }
                baseViewHolder.setText(R.id.tvFileName, mediaInfo.getName());
                baseViewHolder.setText(R.id.tv_date,
                    TimeUtils.millis2String(mediaInfo.getDateModified() * 1000L, "yyyy/MM/dd"));
                baseViewHolder.setText(R.id.tv_size, Formatter.formatFileSize(context,
                    mediaInfo.getSize()));
                break;

            case 4:
                SelectableResource selectableResource = (SelectableResource) item;
                baseViewHolder.setText(R.id.tv_name, selectableResource.name);

                TextView titleView = baseViewHolder.getView(R.id.tv_name);
                // Selected so the name can scroll as a marquee if the layout asks for it.
                titleView.setSelected(true);

                ImageView checkView = baseViewHolder.getView(R.id.image_check);
                checkView.setSelected(selectableResource.selected);
                baseViewHolder.setText(R.id.tv_time, selectableResource.detail);
                // Uses three decimals; for example 1536 bytes gives "1.500KB".
                baseViewHolder.setText(R.id.tv_file_size, ConvertUtils.byte2FitMemorySize(selectableResource.size, 3));
                break;
            case 5:
                // This row only needs a name to show, so the item is the bare String.
                String appName = (String) item;
                TextView appNameView = baseViewHolder.getView(R.id.tvAppName);
                appNameView.setText(appName);
                break;
            case 6:
                // The item is a package name, and the icon, name and version are all looked up
                // from the installed app.
                String packageName = (String) item;
                baseViewHolder.setImageDrawable(R.id.ivIcon, AppUtils.getAppIcon(packageName));
                baseViewHolder.setText(R.id.tv_name, AppUtils.getAppName(packageName));
                baseViewHolder.setText(R.id.tvVersion, "(" + AppUtils.getAppVersionName(packageName) + ")");
                baseViewHolder.setText(R.id.tvPackageName, packageName);
                break;

            default:
                // Unlike case 6, the name, version and size come from the stored export record,
                // and only the icon is looked up live.
                AeExportInfo exportInfo = (AeExportInfo) item;
                baseViewHolder.setImageDrawable(R.id.ivIcon, AppUtils.getAppIcon(exportInfo.packageName));
                baseViewHolder.setText(R.id.tv_name, exportInfo.appName);
                baseViewHolder.setText(R.id.tvVersion, "(" + exportInfo.versionName + ")");
                // Two decimals here, so 1536 bytes gives "1.50KB".
                baseViewHolder.setText(R.id.tv_file_size, ConvertUtils.byte2FitMemorySize(exportInfo.fileSize, 2));
                baseViewHolder.setText(R.id.tvExportTime,
                    TimeUtil.timeByPattern(exportInfo.exportTime, "yyyy-MM-dd HH:mm"));
                break;
        }
    }
}
