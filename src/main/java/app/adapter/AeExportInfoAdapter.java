/*
 * Shows one exported-app entry per row: the item only carries a package name, and the icon, label
 * and installed-file size are all looked up on the device by that name on every bind. convert
 * forwards to bindApkInfo, which first lets the base adapter bind the item and then fills the
 * views directly.
 */
package app.adapter;

import app.binding.ImageTextBaseBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.apkextract.lib.model.AeExportInfo;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class AeExportInfoAdapter
        extends BaseDBRVAdapter<AeExportInfo, ImageTextBaseBinding> {

    public void bindApkInfo(BaseDataBindingHolder<ImageTextBaseBinding> holder, final AeExportInfo item) {
        super.convert(holder, item);
        ImageTextBaseBinding mDb = holder.getDataBinding();
        // Icon。
        mDb.iconView.setImageDrawable(AppUtils.getAppIcon(item.packageName));
        // Name。
        mDb.tvTitle.setText(AppUtils.getAppName(item.packageName));
        // File size。
        mDb.tvDesc.setText(FileUtils.getSize(AppUtils.getAppPath(item.packageName)));
        // 包名：packageName。
        mDb.tvPackageName.setText("包名：" + item.packageName);
        mDb.tvPackageName.setSelected(true);
    }

    @Override
    public void convert(BaseDataBindingHolder<ImageTextBaseBinding> holder,
            AeExportInfo item) {
        // Every row binding goes through bindApkInfo, so callers can also invoke it directly to
        // refresh a holder.
        bindApkInfo(holder, item);
    }

    public AeExportInfoAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
