/*
 * Lets the user toggle which shared resources are selected and send the result back. initData
 * takes the list from SelectionHolder when it has one, deep-copies it into sEditedResourcesList
 * and shows that copy. Item taps, the select-all toggle and the count label all work on the copy.
 * initData uses the adapter built in initView, so it must run after it.
 */
package app.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.FileItemProvider;
import app.adapter.ListMultiAdapter;
import app.binding.RecycleTextBinding2;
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

/**
 * Edits selections on a deep copy of the shared list. Only the send view (tvSend) hands the copy back through
 * SelectionHolder, so leaving by back discards the changes.
 */
public class ContactActivity extends BaseAc<RecycleTextBinding2> {

    private ListMultiAdapter mContactsAdapter;

    /**
     * True when every edited item is selected; it decides whether the header press clears or
     * selects all.
     */
    private boolean isSelectAll;
    /**
     * Both lists are static and outlive the activity. sEditedResourcesList is the editable copy
     * shown in the list; sSendResourcesList is the source it is copied from.
     */
    public static List<SelectableResource> sEditedResourcesList;
    public static List<SelectableResource> sSendResourcesList;

    @Override
    public int onCreate() {
        return R.layout.recycle_text2;
    }

    @Override
    public void initView() {
        // Starts true and turns false at the first unselected entry, so an empty list counts as
        // all selected.
        isSelectAll = true;
        for (SelectableResource selectableResource : sSendResourcesList) {
            if (!selectableResource.selected) {
                isSelectAll = false;
                break;
            }
        }

        if (isSelectAll) {
            mDataBinding.tvSelectAll.setSelected(true);
            mDataBinding.tvSelectAll.setText(R.string.deselect_all);
            // The label is the selected prefix plus the count and a closing parenthesis; for
            // example, 5 entries give the prefix followed by "5)".
            mDataBinding.tvSend.setText(getString(R.string.selected) + sSendResourcesList.size() + ")");
        }

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mContactsAdapter = new ListMultiAdapter();
        mContactsAdapter.addItemProvider(new FileItemProvider(2));
        mDataBinding.recyclerView.setAdapter(mContactsAdapter);
        mContactsAdapter.setOnItemClickListener(this);

        mDataBinding.ivTitleBack.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Without new resources in SelectionHolder, the static list from an earlier visit is
        // reused.
        if (SelectionHolder.INSTANCE.resources != null) {
            sSendResourcesList = SelectionHolder.getResources();
        }
        try {
            // Toggles made here must not alter the source before confirmation. If copying throws,
            // sEditedResourcesList keeps its previous value.
            sEditedResourcesList = deepCopy(sSendResourcesList);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        mContactsAdapter.setList(sEditedResourcesList);
    }


    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Toggles the edited copy only; sSendResourcesList is untouched until tvSend is pressed.
        sEditedResourcesList.get(position).selected = !sEditedResourcesList.get(position).selected;
        mContactsAdapter.notifyDataSetChanged();
        // hasSelectAll may reset tvSend to the plain count prompt, so selCount runs after it to
        // put the number back: 3 of 5 selected gives the prefix followed by "3)".
        hasSelectAll();
        selCount();
    }

    private void selCount() {
        int selCount = 0;
        for (SelectableResource selectableResource : sEditedResourcesList) {
            if (selectableResource.selected) {
                selCount++;
            }
        }
        mDataBinding.tvSend.setText(getString(R.string.selected) + selCount + ")");
    }

    /**
     * Stops at the first unselected entry; only when none is found are the header and the full
     * count shown.
     */
    private void hasSelectAll() {
        for (SelectableResource selectableResource : sEditedResourcesList) {
            if (!selectableResource.selected) {
                isSelectAll = false;
                mDataBinding.tvSelectAll.setSelected(false);
                mDataBinding.tvSelectAll.setText(R.string.select_all);
                mDataBinding.tvSend.setText(getString(R.string.choose_count));
                return;
            }
        }
        isSelectAll = true;
        mDataBinding.tvSelectAll.setSelected(true);
        mDataBinding.tvSelectAll.setText(R.string.deselect_all);
        mDataBinding.tvSend.setText(getString(R.string.selected) + sEditedResourcesList.size() + ")");
    }


    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivTitleBack) {
            onBackPressed();
            return;
        }
        super.onClick(v);
    }


    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvSelectAll) {
            // Sets every flag the same way and updates both labels directly, without calling
            // hasSelectAll or selCount.
            if (isSelectAll) {
                isSelectAll = false;
                for (SelectableResource selectableResource : sEditedResourcesList) {
                    selectableResource.selected = false;
                }
                mDataBinding.tvSelectAll.setText(R.string.all_select);
                mDataBinding.tvSelectAll.setSelected(false);
                mDataBinding.tvSend.setText(getString(R.string.choose_count));
            } else {
                isSelectAll = true;
                for (SelectableResource selectableResource : sEditedResourcesList) {
                    selectableResource.selected = true;
                }
                mDataBinding.tvSelectAll.setText(R.string.deselect_all);
                mDataBinding.tvSelectAll.setSelected(true);
                mDataBinding.tvSend.setText(getString(R.string.selected) + sEditedResourcesList.size() + ")");
            }
            mContactsAdapter.notifyDataSetChanged();
        } else if (id == R.id.tvSend) {
            Intent intent = new Intent();
            // The edited copy is handed back through SelectionHolder; the result intent carries no
            // data of its own.
            SelectionHolder.INSTANCE.resources = sEditedResourcesList;
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    /**
     * Round-trips the list through Java serialization, so the returned list and its elements are
     * new objects. Every element must be Serializable, otherwise writeObject throws
     * NotSerializableException, which is an IOException.
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        return (List<T>) in.readObject();
    }
}
