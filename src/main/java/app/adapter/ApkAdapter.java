package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.binding.FiveTextBinding;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ChildBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Row for an app entry. With showIcon set, the bean's path is used as a package name; otherwise it
 * is used as an APK file path.
 */
public final class ApkAdapter extends BaseDBRVAdapter<ChildBean, FiveTextBinding> {

    public boolean selectable;
    public boolean showIcon;
    public boolean selectAll;

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<FiveTextBinding> baseViewHolder,
                           @NonNull ChildBean childBean) {
        super.convert(baseViewHolder, childBean);
        FiveTextBinding dataBinding = baseViewHolder.getDataBinding();
        // Here getPath() is passed to the same calls other adapters feed a package name.
        if (showIcon) {
            dataBinding.icon.setImageDrawable(AppUtils.getAppIcon(childBean.getPath()));

            String name = AppUtils.getAppName(childBean.getPath()) + "(" + AppUtils.getAppVersionName(childBean.getPath()) + ")";
            dataBinding.thirdText.setText(name);
            dataBinding.firstText.setText(childBean.getPath());
            String fileSizeStr = FileUtils.getSize(AppUtils.getAppPath(childBean.getPath()));
            dataBinding.secondText.setText(fileSizeStr);
        } else {
            // Load the icon straight from the APK archive
            Context context = getContext();
            String path = childBean.getPath();
            PackageManager packageManager = context.getPackageManager();
            // getPackageArchiveInfo returns null for a file it cannot parse, which leaves the row
            // without an icon.
            PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(path,
                PackageManager.GET_ACTIVITIES);
            Drawable drawable;
            if (packageArchiveInfo != null) {
                ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                // Both source paths must point at the archive, or loadIcon cannot reach the
                // resources of an APK that is not installed.
                applicationInfo.sourceDir = path;
                applicationInfo.publicSourceDir = path;
                try {
                    drawable = applicationInfo.loadIcon(packageManager);
                } catch (OutOfMemoryError e) {
                    Log.e("ApkIconLoader", e.toString());
                    drawable = null;
                }
            } else {
                drawable = null;
            }
            dataBinding.icon.setImageDrawable(drawable);
            String name = FileUtils.getFileName(childBean.getPath());
            dataBinding.thirdText.setText(name);
            String version = getContext().getString(R.string.file_version_name) + FileUtils.getDirName(childBean.getPath());
            dataBinding.firstText.setText(version);
            String fileSizeStr = FileUtils.getSize(childBean.getPath());
            dataBinding.secondText.setText(fileSizeStr);
        }

        // In select mode, selectAll forces every check mark on whatever the bean's own flag says.
        // Outside select mode the check mark is hidden.
        dataBinding.image.setSelected(childBean.isSelected());
        if (selectable) {
            dataBinding.image.setVisibility(View.VISIBLE);
            dataBinding.image.setSelected(childBean.isSelected());
            if (selectAll) {
                dataBinding.image.setSelected(true);
            }
        } else {
            dataBinding.image.setVisibility(View.GONE);
        }
        // Selected so marquee-ellipsized text can scroll.
        dataBinding.thirdText.setSelected(true);
        dataBinding.firstText.setSelected(true);

    }

    public ApkAdapter(int layoutResId, int dataBindingId) {
        super(layoutResId, dataBindingId);
    }
}
