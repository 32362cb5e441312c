/*
 * Binds a ChildBean row in one of two ways, chosen by showIcon. When showIcon is true, the bean's
 * path is read as an installed package name, and the row shows that app's icon, its name with the
 * version in parentheses, and the size of its installed APK. When false, the path is read as an
 * APK file on disk, and the row shows the icon parsed from the archive, the file name and the file
 * size. Both modes then set the selection arrow from selectable and selectAll.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.binding.FiveTextBinding;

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

public final class ApkAdapter extends BaseDBRVAdapter<ChildBean, FiveTextBinding> {

    /**
     * When true, the arrow is shown and reflects selection; when false, it is hidden.
     */
    public boolean selectable;
    public boolean showIcon;
    /**
     * Only matters while selectable is true; it forces every arrow to the selected state whatever
     * the bean says.
     */
    public boolean selectAll;

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<FiveTextBinding> baseViewHolder,
                           @NonNull ChildBean childBean) {
        super.convert(baseViewHolder, childBean);
        FiveTextBinding dataBinding = baseViewHolder.getDataBinding();
        if (showIcon) {
            // Here getPath() must hold a package name, because every AppUtils call in this branch
            // looks up an installed app.
            dataBinding.icon.setImageDrawable(AppUtils.getAppIcon(childBean.getPath()));

            String nameAndVersion = AppUtils.getAppName(childBean.getPath()) + "(" + AppUtils.getAppVersionName(childBean.getPath()) + ")";
            dataBinding.tvTitle.setText(nameAndVersion);
            dataBinding.tvPackageName.setText(childBean.getPath());
            dataBinding.tvDesc.setText(FileUtils.getSize(AppUtils.getAppPath(childBean.getPath())));
        } else {
            // Load the icon straight from the APK archive
            String path = childBean.getPath();
            PackageManager packageManager = getContext().getPackageManager();
            // Returns null when the file cannot be parsed as a package; that case falls through to
            // a null icon.
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path,
                PackageManager.GET_ACTIVITIES);
            Drawable icon;
            if (packageInfo != null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // Points the parsed info at the archive file so that loadIcon can resolve the icon
                // resource from it.
                applicationInfo.sourceDir = path;
                applicationInfo.publicSourceDir = path;
                try {
                    icon = applicationInfo.loadIcon(packageManager);
                } catch (OutOfMemoryError e) {
                    Log.e("ApkIconLoader", e.toString());
                    icon = null;
                }
            } else {
                icon = null;
            }
            // A null drawable clears the view, so a recycled row never keeps the previous app's
            // icon.
            dataBinding.icon.setImageDrawable(icon);
            dataBinding.tvTitle.setText(FileUtils.getFileName(childBean.getPath()));
            // The label is the R.string.file_version_name text followed by the APK's parent
            // directory path.
            String version = getContext().getString(R.string.file_version_name) + FileUtils.getDirName(childBean.getPath());
            dataBinding.tvPackageName.setText(version);
            dataBinding.tvDesc.setText(FileUtils.getSize(childBean.getPath()));
        }

        dataBinding.ivArrow.setSelected(childBean.isSelected());
        if (selectable) {
            dataBinding.ivArrow.setVisibility(View.VISIBLE);
            dataBinding.ivArrow.setSelected(childBean.isSelected());
            // Overrides the per-bean state just set, so select-all wins over an unselected bean.
            if (selectAll) {
                dataBinding.ivArrow.setSelected(true);
            }
        } else {
            dataBinding.ivArrow.setVisibility(View.GONE);
        }
        // Selected state is what lets these TextViews scroll as a marquee, if their layout uses
        // marquee ellipsizing.
        dataBinding.tvTitle.setSelected(true);
        dataBinding.tvPackageName.setSelected(true);

    }

    public ApkAdapter(int layoutResId, int dataBindingId) {
        super(layoutResId, dataBindingId);
    }
}
