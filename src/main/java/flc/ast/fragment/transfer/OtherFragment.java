/*
 * Lists document files on one tab of the send screen and lets the user tick them into the shared
 * TransferQueue singleton. initData checks the all-files storage permission, then either starts
 * TransferDocLoadCallback through RxUtil with a list of document type strings or shows a prompt.
 * The action text requests the permission through OtherPermissionCallback or, if it is already
 * granted, loads directly. The loader and the permission callback reach the adapter and the full
 * list through the static accessors. Each tick updates the queue and the parent SendFragment's
 * count, and searchBeansByName filters the loaded list while re-marking queued entries.
 */
package flc.ast.fragment.transfer;

import adapter.FileAdapter;
import app.binding.OtherTransferBinding;
import model.SelectableResource;

import com.blankj.utilcode.util.CollectionUtils;

import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.fragment.SendFragment;
import flc.ast.manager.TransferQueue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class OtherFragment extends BaseNoModelFragment<OtherTransferBinding> {

    private FileAdapter mFileAdapter;

    private TransferQueue mTransferQueue;
    /**
     * Full list from the last load. Searches filter this list, not the adapter's rows.
     */
    private List<SelectableResource> mFileAllList;
    /**
     * Set by clickEdit and cleared by clickCancelEdit. Row taps toggle ticks whether or not it is
     * set.
     */
    public boolean hasEdit;

    /**
     * Sends the size of the shared queue, which covers every tab, to the parent. The parent must
     * be a SendFragment, or the cast fails.
     */
    private void changeSendCount() {
        ((SendFragment) getParentFragment()).setSendCount(mTransferQueue.items.size());
    }

    private void getDocData() {
        mDataBinding.actionText.setVisibility(View.GONE);
        showDialog(getString(R.string.scanning_files));
        // Eight type strings, handed to TransferDocLoadCallback together with this fragment. A
        // further format needs its string added here.
        ArrayList<String> filterType = new ArrayList<>();
        filterType.add("application/doc");
        filterType.add("application/docx");
        filterType.add("application/xls");
        filterType.add("application/xlsx");
        filterType.add("application/ppt");
        filterType.add("application/pptx");
        filterType.add("application/pdf");
        filterType.add("application/txt");
        RxUtil.create(new TransferDocLoadCallback(OtherFragment.this, filterType));
    }

    // Accessors used by the data-loading and permission callbacks
    public static FileAdapter getFileAdapter(OtherFragment fragment) {
        return fragment.mFileAdapter;
    }

    public static List<SelectableResource> getFileAllList(OtherFragment fragment) {
        return fragment.mFileAllList;
    }

    public static void loadDocData(OtherFragment fragment) {
        fragment.getDocData();
    }

    public void clickEdit() {
        // The adapter becomes editable only when it has rows; hasEdit is set in any case.
        if (!CollectionUtils.isEmpty(mFileAdapter.getData())) {
            mFileAdapter.editable = true;
            mFileAdapter.notifyDataSetChanged();
        }
        hasEdit = true;
    }

    public void clickCancelEdit() {
        if (!CollectionUtils.isEmpty(mFileAdapter.getData())) {
            mFileAdapter.editable = false;
            mFileAdapter.notifyDataSetChanged();
            // Clears row ticks only; entries already in the TransferQueue are kept.
            for (SelectableResource file : mFileAdapter.getData()) {
                if (file.selected) {
                    file.selected = false;
                }
            }
            mFileAdapter.notifyDataSetChanged();
        }
        hasEdit = false;
    }

    @Override
    public void initView() {
        mFileAllList = new ArrayList<>();
        mTransferQueue = TransferQueue.getInstance();
        hasEdit = false;
        mDataBinding.itemList.setLayoutManager(new LinearLayoutManager(mContext));
        mFileAdapter = new FileAdapter(R.layout.item_rv_file_list, 0);
        mDataBinding.itemList.setAdapter(mFileAdapter);
        mFileAdapter.setOnItemClickListener(this);
        mDataBinding.actionText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // If storage access is granted, loading starts at once; otherwise the list is hidden and
        // the title and action text ask for the permission.
        if (StkPermissionHelper.hasGrantManageExternalStoragePermission(mContext)) {
            mDataBinding.actionText.setVisibility(View.GONE);
            getDocData();
        } else {
            mDataBinding.actionText.setVisibility(View.VISIBLE);
            mDataBinding.itemList.setVisibility(View.GONE);
            mDataBinding.titleText.setVisibility(View.VISIBLE);
            mDataBinding.titleText.setText(getString(R.string.permission_get_file));
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof FileAdapter) {
            // Toggles the row flag and its queue membership together, so search can later restore
            // ticks from the queue, then refreshes the parent count.
            if (mFileAdapter.getItem(position).selected) {
                mFileAdapter.getItem(position).selected = false;
                mTransferQueue.removeItem(mFileAdapter.getItem(position));
            } else {
                mFileAdapter.getItem(position).selected = true;
                mTransferQueue.addItem(mFileAdapter.getItem(position));
            }
            mFileAdapter.notifyDataSetChanged();
            changeSendCount();
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.actionText) {
            // Checks again at click time, because the permission can change after initData ran. If
            // it is already granted, loading starts without a request.
            if (!StkPermissionHelper.hasGrantManageExternalStoragePermission(mContext)) {
                StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.permission_other))
                        .callback(new OtherPermissionCallback(OtherFragment.this)).request();
            } else {
                getDocData();
            }
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public void refreshData() {
        // Runs the permission check again, so a refresh after the permission is granted starts the
        // scan.
        initData();
    }

    public void searchBeansByName(String name) {
        List<SelectableResource> matches = new ArrayList<>();
        for (SelectableResource bean : mFileAllList) {
            // Case-sensitive substring test; an empty query matches all files, and "Report"
            // matches "Report.pdf" but not "report.pdf".
            if (bean.name.contains(name)) {
                matches.add(bean);
            }
        }
        if (!CollectionUtils.isEmpty(matches)) {
            Set<String> queuedPaths = new HashSet<>();
            // Ticks are restored by path from queue entries of type 6 only. Flags are set here,
            // never cleared.
            if (!CollectionUtils.isEmpty(TransferQueue.getInstance().items)) {
                for (SelectableResource file : TransferQueue.getInstance().items) {
                    if (file.type == 6) {
                        queuedPaths.add(file.path);
                    }
                }
                for (SelectableResource file : matches) {
                    if (queuedPaths.contains(file.path)) {
                        file.selected = true;
                    }
                }
            }
            // The matches share objects with mFileAllList, so ticks restored above persist across
            // later searches.
            mFileAdapter.setList(matches);
            mDataBinding.titleText.setVisibility(View.GONE);
            mDataBinding.itemList.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.titleText.setVisibility(View.VISIBLE);
            mDataBinding.itemList.setVisibility(View.GONE);
            mDataBinding.titleText.setText(getString(R.string.search_no_result));
            // On no result, the adapter's backing list is emptied, so a later clickEdit sees no
            // data.
            if (!CollectionUtils.isEmpty(mFileAdapter.getData())) {
                mFileAdapter.getData().clear();
            }
        }
    }

    @Override
    public int onCreate() {
        return 2131558545;
    }
}
