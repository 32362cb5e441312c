/*
 * Lets the user tick or untick a list of SelectableResource items and send the choice back.
 * initData takes the list from SelectionHolder into sSendResourcesList and shows a deep copy,
 * sEditedResourcesList, so toggles leave the original alone. Only tvSend stores the copy back in
 * SelectionHolder and finishes with RESULT_OK. isSelectAll, the select-all label and the send
 * label with its count are kept in step after every toggle.
 */
package app.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.AppSimpleAdapter;
import app.binding.RecyclerTextBaseBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.SelectionHolder;

import model.SelectableResource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;

public class AppActivity extends BaseAc<RecyclerTextBaseBinding> {

    private AppSimpleAdapter mApkAdapter;//应用加载器
    /**
     * Mirrors whether every item in sEditedResourcesList is selected, and decides which way the
     * select-all toggle goes.
     */
    private boolean isSelectAll;//是否全选

    /**
     * sSendResourcesList is the incoming list; sEditedResourcesList is the working copy shown and
     * edited here.
     */
    public static List<SelectableResource> sSendResourcesList;
    public static List<SelectableResource> sEditedResourcesList;


    @Override
    public int onCreate() {
        return R.layout.activity_app;
    }

    @Override
    public void initView() {
        isSelectAll = false;
        // Reads sSendResourcesList, so it must already be set when this runs. An empty list leaves
        // allSelected true and shows the all-selected label with a count of 0.
        boolean allSelected = true;
        for (SelectableResource sendResources : sSendResourcesList) {
            if (!sendResources.selected) {
                allSelected = false;
                break;
            }
        }
        if (allSelected) {
            isSelectAll = true;
            mDataBinding.tvSelectAll.setSelected(true);
            mDataBinding.tvSelectAll.setText(R.string.all_selected);
            // The send label is split_send_selected followed by the count and ")", so 4 items end
            // in "4)".
            mDataBinding.tvSend.setText(getString(R.string.split_send_selected) + sSendResourcesList.size() + ")");
        }
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mApkAdapter = new AppSimpleAdapter(R.layout.item_apk_list, 0);
        mDataBinding.recyclerView.setAdapter(mApkAdapter);
        mApkAdapter.setOnItemClickListener(this);

        mDataBinding.ivTitleBack.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // If the holder has no list, the existing static list is used.
        if (SelectionHolder.INSTANCE.resources != null) {
            sSendResourcesList = SelectionHolder.getResourceList();
        }
        // If copying fails, sEditedResourcesList keeps its previous value and that is what the
        // adapter receives.
        try {
            sEditedResourcesList = deepCopy(sSendResourcesList);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        mApkAdapter.setList(sEditedResourcesList);
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivTitleBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvSelectAll) {
            if (isSelectAll) {
                isSelectAll = false;
                // Toggling off clears every item and drops the count from the send label.
                for (SelectableResource sendResources : sEditedResourcesList) {
                    sendResources.selected = false;
                }
                mDataBinding.tvSelectAll.setSelected(false);
                mDataBinding.tvSelectAll.setText(R.string.all_select);
                mDataBinding.tvSend.setText(getString(R.string.split_send));
            } else {
                isSelectAll = true;
                for (SelectableResource sendResources : sEditedResourcesList) {
                    sendResources.selected = true;
                }
                mDataBinding.tvSelectAll.setSelected(true);
                mDataBinding.tvSelectAll.setText(R.string.all_selected);
                mDataBinding.tvSend.setText(getString(R.string.split_send_selected) + sEditedResourcesList.size() + ")");
            }
            mApkAdapter.notifyDataSetChanged();
        } else if (id == R.id.tvSend) {
            Intent intent = new Intent();
            // Only here does the edited copy go back to the holder.
            SelectionHolder.INSTANCE.resources = sEditedResourcesList;
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Flips one item. hasSelectAll must run before selCount, because hasSelectAll may set the
        // send label without a count and selCount then writes the count over it.
        sEditedResourcesList.get(position).selected = !sEditedResourcesList.get(position).selected;
        mApkAdapter.notifyDataSetChanged();
        hasSelectAll();
        selCount();
    }

    private void hasSelectAll() {
        // Stops at the first unselected item; only a full pass marks everything as selected.
        for (SelectableResource sendResources : sEditedResourcesList) {
            if (!sendResources.selected) {
                isSelectAll = false;
                mDataBinding.tvSelectAll.setSelected(false);
                mDataBinding.tvSelectAll.setText(R.string.choose_all);
                mDataBinding.tvSend.setText(getString(R.string.split_send));
                return;
            }
        }
        isSelectAll = true;
        mDataBinding.tvSelectAll.setSelected(true);
        mDataBinding.tvSelectAll.setText(R.string.all_selected);
        mDataBinding.tvSend.setText(getString(R.string.split_send_selected) + sEditedResourcesList.size() + ")");
    }

    private void selCount() {
        int count = 0;
        for (SelectableResource sendResources : sEditedResourcesList) {
            if (sendResources.selected) {
                count += 1;
            }
        }
        // For example, 2 of 5 items selected gives split_send_selected followed by "2)".
        mDataBinding.tvSend.setText(getString(R.string.split_send_selected) + count + ")");
    }

    /**
     * Copies by serializing the list to bytes and reading it back, so every item comes out as a
     * new object. Each element must be Serializable; otherwise writeObject throws
     * NotSerializableException, an IOException that initData catches.
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
        return (List<T>) in.readObject();
    }

}
