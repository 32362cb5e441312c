/*
 * Lists archive files on storage, reading each row's icon by parsing the archive at the item's
 * path rather than from an installed app. A single selectedPosition field marks one row and is
 * compared against the holder's adapter position during binding, so a caller must change it and
 * notify the adapter for the highlight to move.
 */
package app.adapter;

import app.binding.ApkItemBinding;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import model.SelectableResource;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class ApkFileAdapter
        extends BaseDBRVAdapter<SelectableResource, ApkItemBinding> {

    /**
     * Adapter position of the highlighted row; it starts at 0, so the first row shows as selected
     * until a caller sets another value.
     */
    public int selectedPosition;

    public void bindApkFile(BaseDataBindingHolder<ApkItemBinding> holder,
            final SelectableResource item) {
        super.convert(holder, item);
        ApkItemBinding mDb = holder.getDataBinding();
        // Icon, read straight from the archive file。
        PackageManager packageManager = getContext().getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(item.path,
                PackageManager.GET_ACTIVITIES);
        Drawable icon = null;
        // A file that cannot be parsed yields null, leaving icon null, so the view is cleared
        // instead of keeping a recycled row's image.
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // loadIcon resolves resources through these source paths, so they are pointed at the
            // archive before the call.
            applicationInfo.sourceDir = item.path;
            applicationInfo.publicSourceDir = item.path;
            try {
                icon = applicationInfo.loadIcon(packageManager);
            } catch (OutOfMemoryError e) {
                Log.e("ApkIconLoader", e.toString());
            }
        }
        mDb.iconView.setImageDrawable(icon);
        // Name。
        mDb.nameView.setText(FileUtils.getFileName(item.path));
        // File size。
        mDb.sizeView.setText(FileUtils.getSize(item.path));
        mDb.sizeView.setSelected(true);
        // 路径：path。
        mDb.pathView.setSelected(true);
        mDb.pathView.setText("路径：" + item.path);
        // Selected state。
        mDb.selectedView.setSelected(selectedPosition == holder.getAdapterPosition());
    }

    @Override
    public void convert(BaseDataBindingHolder<ApkItemBinding> holder,
            SelectableResource item) {
        bindApkFile(holder, item);
    }

    public ApkFileAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
