/*
 * Lists installed apps on one tab of the send screen and lets the user tick them into the shared
 * TransferQueue singleton. initView wires the adapter and click listeners. initData checks the
 * installed-apps permission, then either starts AppLoadCallback through RxUtil behind a scanning
 * dialog or shows a prompt with an action text. The callback fills mAppAllList and the adapter
 * through the static accessors. Each tick or untick changes the queue and pushes its total size to
 * the parent SendFragment, and searchBeansByName filters the loaded list while re-marking queued
 * entries.
 */
package flc.ast.fragment.transfer;

import app.adapter.AppInfoAdapter;
import app.binding.RecycleTextBinding;
import model.SelectableResource;

import com.blankj.utilcode.util.CollectionUtils;
import com.valtaza.usersysui.lib.vip.CallbackAdapter;

import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;

import flc.ast.R;
import flc.ast.fragment.SendFragment;
import flc.ast.manager.TransferQueue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

public class AppFragment extends BaseNoModelFragment<RecycleTextBinding> {

    private AppInfoAdapter mApkAdapter;

    /**
     * Full result of the last load. Searches filter this list rather than the adapter's current
     * rows, so a narrow search can be widened again.
     */
    private List<SelectableResource> mAppAllList;

    private TransferQueue mTransferQueue;
    /**
     * Set by clickEdit and cleared by clickCancelEdit. In this class it does not gate item taps,
     * which always toggle selection.
     */
    public boolean hasEdit;

    /**
     * Reports the size of the shared queue, which holds picks from every tab, not only apps. The
     * parent must be a SendFragment: another parent type throws ClassCastException, and no parent
     * gives a NullPointerException.
     */
    private void changeSendCount() {
        ((SendFragment) getParentFragment()).setSendCount(mTransferQueue.items.size());
    }

    private void getAppData() {
        mDataBinding.actionText.setVisibility(View.GONE);
        showDialog(getString(R.string.file_scan_tip));
        RxUtil.create(new AppLoadCallback(AppFragment.this));
    }

    // Accessors used by the data-loading callback
    public static AppInfoAdapter getApkAdapter(AppFragment fragment) {
        return fragment.mApkAdapter;
    }

    public static List<SelectableResource> getAppAllList(AppFragment fragment) {
        return fragment.mAppAllList;
    }

    public static void loadAppData(AppFragment fragment) {
        fragment.getAppData();
    }

    public void clickEdit() {
        // The adapter is switched to edit mode only when rows exist, but hasEdit is set either
        // way.
        if (!CollectionUtils.isEmpty(mApkAdapter.getData())) {
            mApkAdapter.editable = true;
            mApkAdapter.notifyDataSetChanged();
        }
        hasEdit = true;
    }

    public void clickCancelEdit() {
        if (!CollectionUtils.isEmpty(mApkAdapter.getData())) {
            mApkAdapter.editable = false;
            // Only the row flags are cleared here; items already added to the TransferQueue stay
            // queued.
            for (SelectableResource file : mApkAdapter.getData()) {
                if (file.selected) {
                    file.selected = false;
                }
            }
            mApkAdapter.notifyDataSetChanged();
        }
        hasEdit = false;
    }

    @Override
    public void initView() {
        mAppAllList = new ArrayList<>();
        mTransferQueue = TransferQueue.getInstance();
        hasEdit = false;
        mApkAdapter = new AppInfoAdapter(R.layout.item_rv_file, 0);
        mDataBinding.itemList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.itemList.setAdapter(mApkAdapter);
        mApkAdapter.setOnItemClickListener(this);
        mDataBinding.actionText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Uses the same permission string as onClickCallback. When it is granted, loading starts
        // at once; otherwise the list is hidden and the title and action text ask for the
        // permission.
        if (XXPermissions.isGranted(mContext, "com.android.permission.GET_INSTALLED_APPS")) {
            mDataBinding.actionText.setVisibility(View.GONE);
            getAppData();
        } else {
            mDataBinding.actionText.setVisibility(View.VISIBLE);
            mDataBinding.itemList.setVisibility(View.GONE);
            mDataBinding.titleText.setVisibility(View.VISIBLE);
            mDataBinding.titleText.setText(R.string.permission_get_app);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A ticked row is unticked and removed from the queue, and an unticked row is ticked and
        // added. The flag and queue membership change together, so search can rebuild ticks from
        // the queue.
        if (adapter instanceof AppInfoAdapter) {
            if (mApkAdapter.getItem(position).selected) {
                mApkAdapter.getItem(position).selected = false;
                mTransferQueue.removeItem(mApkAdapter.getItem(position));
            } else {
                mApkAdapter.getItem(position).selected = true;
                mTransferQueue.addItem(mApkAdapter.getItem(position));
            }
            mApkAdapter.notifyDataSetChanged();
        }
        // Runs for any adapter after the toggle, so the parent's count matches the queue.
        changeSendCount();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.actionText) {
            if (XXPermissions.isGranted(mContext, "com.android.permission.GET_INSTALLED_APPS")) {
                getAppData();
            } else {
                // Without the permission, a confirm dialog is shown, and its buttons are handled
                // by CallbackAdapter with this fragment.
                new XPopup.Builder(mContext)
                        .asConfirm(getString(R.string.permission_tip), getString(R.string.qx_permission_Notice),
                                new CallbackAdapter(AppFragment.this, 11))
                        .show();
            }
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public void refreshData() {
        // Repeats the permission check, so a refresh after the permission is granted starts the
        // load.
        initData();
    }

    public void searchBeansByName(String name) {
        List<SelectableResource> matches = new ArrayList<>();
        for (SelectableResource bean : mAppAllList) {
            // String.contains is case-sensitive, and an empty query matches every entry; for
            // example, "Ma" matches "Maps" but not "maps".
            if (bean.name.contains(name)) {
                matches.add(bean);
            }
        }
        if (!CollectionUtils.isEmpty(matches)) {
            Set<String> queuedPaths = new HashSet<>();
            // Ticks are restored by path, counting only queue entries whose type is 5. This only
            // sets flags and never clears them.
            if (!CollectionUtils.isEmpty(TransferQueue.getInstance().items)) {
                for (SelectableResource file : TransferQueue.getInstance().items) {
                    if (file.type == 5) {
                        queuedPaths.add(file.path);
                    }
                }
                for (SelectableResource file : matches) {
                    if (queuedPaths.contains(file.path)) {
                        file.selected = true;
                    }
                }
            }
            // The matches are the same objects held in mAppAllList, so ticks set above stay on
            // them for later searches.
            mApkAdapter.setList(matches);
            mDataBinding.titleText.setVisibility(View.GONE);
            mDataBinding.itemList.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.titleText.setVisibility(View.VISIBLE);
            mDataBinding.itemList.setVisibility(View.GONE);
            mDataBinding.titleText.setText(getString(R.string.search_no_result));
            // When nothing matches, the adapter's backing list is emptied, so a later clickEdit
            // sees no data.
            if (!CollectionUtils.isEmpty(mApkAdapter.getData())) {
                mApkAdapter.getData().clear();
            }
        }
    }

    @Override
    public int onCreate() {
        return 2131558537;
    }
}
