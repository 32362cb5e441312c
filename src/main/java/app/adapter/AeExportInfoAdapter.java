package app.adapter;

import app.binding.ImageTextBaseBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.apkextract.lib.model.AeExportInfo;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Row adapter for AeExportInfo items; every value shown in a row is derived from item.packageName
 * alone.
 */
public final class AeExportInfoAdapter
        extends BaseDBRVAdapter<AeExportInfo, ImageTextBaseBinding> {

    public void bindApkInfo(BaseDataBindingHolder<ImageTextBaseBinding> holder, final AeExportInfo item) {
        super.convert(holder, item);
        ImageTextBaseBinding mDb = holder.getDataBinding();
        // Icon。
        mDb.iconView.setImageDrawable(AppUtils.getAppIcon(item.packageName));
        // Name。
        String name = AppUtils.getAppName(item.packageName);
        mDb.detailView.setText(name);
        // File size。
        String fileSize = FileUtils.getSize(AppUtils.getAppPath(item.packageName));
        mDb.subtitleView.setText(fileSize);
        // 包名：packageName。
        String packageName = "包名：" + item.packageName;
        mDb.titleView.setText(packageName);
        // A TextView set to marquee in its layout only scrolls while selected, which keeps a long
        // package-name label moving.
        mDb.titleView.setSelected(true);
    }

    @Override
    public void convert(BaseDataBindingHolder<ImageTextBaseBinding> holder,
            AeExportInfo item) {
        // convert only forwards to bindApkInfo, so the binding logic has a single place to change.
        bindApkInfo(holder, item);
    }

    public AeExportInfoAdapter(int layoutResId, int viewType) {
        super(layoutResId, viewType);
    }
}
