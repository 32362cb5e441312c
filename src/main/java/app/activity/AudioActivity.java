package app.activity;

import flc.ast.R;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.AudioMultiAdapter;
import app.adapter.FileItemProvider;
import model.SelectableResource;
import app.binding.RecyclerTextStkBinding;
import flc.ast.BaseAc;
import flc.ast.SelectionHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;

public class AudioActivity extends BaseAc<RecyclerTextStkBinding> {

    /**
     * Working copy the user edits. It is shared as a static, so it outlives a single activity
     * instance.
     */
    public static List<SelectableResource> sEditedResourcesList;
    /**
     * The list as received, kept apart so that leaving without sending does not change it.
     */
    public static List<SelectableResource> sSendResourcesList;
    private AudioMultiAdapter mSelAudioAdapter;
    private boolean isSelectAll;

    /**
     * Copies the list through Java serialization so no element is shared with the source. Each
     * element must be Serializable, or writeObject throws an IOException.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> list) throws IOException, ClassNotFoundException {
        // 将列表写入字节输出流
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(list);

        // 从字节输入流中读取副本列表
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        return (List<T>) in.readObject();
    }

    /**
     * Exits at the first unselected item. An empty list therefore counts as all selected and shows
     * a count of 0.
     */
    private void hasSelectAll() {
        for (SelectableResource resource : sEditedResourcesList) {
            if (!resource.selected) {
                isSelectAll = false;
                mDataBinding.tvSelectAll.setSelected(false);
                mDataBinding.tvSelectAll.setText(R.string.choose_all);
                mDataBinding.tvSend.setText(getString(R.string.send_label));
                return;
            }
        }
        isSelectAll = true;
        mDataBinding.tvSelectAll.setSelected(true);
        mDataBinding.tvSelectAll.setText(R.string.uncheck_all);
        mDataBinding.tvSend.setText(getString(R.string.send_count_prefix) + sEditedResourcesList.size() + ")");
    }

    /**
     * Runs after hasSelectAll and overwrites its send text, so after a toggle the button always
     * shows the count. For example, with 2 of 3 selected it shows the prefix followed by "2)".
     */
    private void selCount() {
        int num = 0;
        for (SelectableResource resource : sEditedResourcesList) {
            if (resource.selected) {
                num++;
            }
        }
        mDataBinding.tvSend.setText(getString(R.string.send_count_prefix) + num + ")");
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int onCreate() {
        return 2131558453;
    }

    @Override
    public void initData() {
        // Only when SelectionHolder carries resources is the send list refreshed; otherwise the
        // previous static value is used.
        if (SelectionHolder.INSTANCE.resources != null) {
            sSendResourcesList = SelectionHolder.getSendResources();
        }

        // If copying fails, sEditedResourcesList keeps its previous value, and the adapter is given
        // that.
        try {
            sEditedResourcesList = deepCopy(sSendResourcesList);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Needs initView to have run first, since the adapter is created there.
        mSelAudioAdapter.setList(sEditedResourcesList);
    }

    @Override
    public void initView() {
        // Works out the initial select-all state from the received list, and only updates the
        // labels when every item is selected.
        isSelectAll = true;
        for (SelectableResource resource : sSendResourcesList) {
            if (!resource.selected) {
                isSelectAll = false;
                break;
            }
        }

        if (isSelectAll) {
            mDataBinding.tvSelectAll.setSelected(true);
            mDataBinding.tvSelectAll.setText(R.string.uncheck_all);
            mDataBinding.tvSend.setText(getString(R.string.send_count_prefix) + sSendResourcesList.size() + ")");
        }

        mSelAudioAdapter = new AudioMultiAdapter();
        // The adapter renders rows through this provider, built with the value 4.
        mSelAudioAdapter.addItemProvider(new FileItemProvider(4));

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.setAdapter(mSelAudioAdapter);
        mSelAudioAdapter.setOnItemClickListener(this);
        mDataBinding.ivTitleBack.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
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
    public void onClickCallback(View view) {
        int id = view.getId();
        // Publishes the edited copy, not the original, and closes with RESULT_OK so the caller can
        // read SelectionHolder.
        if (id == R.id.tvSend) {
            Intent intent = new Intent();
            SelectionHolder.INSTANCE.resources = sEditedResourcesList;
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else if (id == R.id.tvSelectAll) {
            // Flips every item at once, then refreshes the whole list so each row redraws its
            // selection.
            if (isSelectAll) {
                isSelectAll = false;
                for (SelectableResource resource : sEditedResourcesList) {
                    resource.selected = false;
                }
                mDataBinding.tvSelectAll.setText(R.string.check_all);
                mDataBinding.tvSelectAll.setSelected(false);
                mDataBinding.tvSend.setText(getString(R.string.send_label));
            } else {
                isSelectAll = true;
                for (SelectableResource resource : sEditedResourcesList) {
                    resource.selected = true;
                }
                mDataBinding.tvSelectAll.setText(R.string.uncheck_all);
                mDataBinding.tvSelectAll.setSelected(true);
                mDataBinding.tvSend.setText(getString(R.string.send_count_prefix) + sEditedResourcesList.size() + ")");
            }
            mSelAudioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The click position indexes the edited list, which is the list the adapter was given in
        // initData.
        sEditedResourcesList.get(position).selected = !sEditedResourcesList.get(position).selected;
        mSelAudioAdapter.notifyDataSetChanged();
        hasSelectAll();
        selCount();
    }
}
