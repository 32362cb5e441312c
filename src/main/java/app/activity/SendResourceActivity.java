/*
 * Shows a three-column grid of resources that the user ticks one by one or all at once, then hands
 * the edited selection back. initData takes the list from SelectionHolder when the holder has one
 * and keeps it in sSendResourcesList. It gives the adapter a serialized deep copy,
 * sEditedResourcesList, so every toggle changes only the copy. Pressing tvSend stores the copy in
 * SelectionHolder and leaves with RESULT_OK; going back without it leaves the holder's list as it
 * was. A caller sets sendResourcesType before launch to pick the title.
 */
package app.activity;

import app.binding.RecyclerTextBinding2;
import app.adapter.SelectAlbumAdapter;
import model.SelectableResource;
import flc.ast.R;
import flc.ast.SelectionHolder;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;

public class SendResourceActivity extends BaseAc<RecyclerTextBinding2> {
    //当前发送的资源类型
    public static int sendResourcesType;
    //数据源
    private SelectAlbumAdapter mSelAlbumAdapter;

    //初始化数据集
    public static List<SelectableResource> sSendResourcesList;
    //当前发送相册集合（深拷贝）
    public static List<SelectableResource> sEditedResourcesList;

    //是否全选
    private boolean isSelectAll;

    @Override
    public int onCreate() {
        return R.layout.activity_send_resource;
    }

    @Override
    public void initView() {
        isSelectAll = false;
        boolean hasUnselected = false;
        for (SelectableResource resource : sSendResourcesList) {
            if (!resource.selected) {
                hasUnselected = true;
                break;
            }
        }
        // An empty list leaves hasUnselected false, so the screen opens in the all-selected state
        // with a count of 0.
        if (!hasUnselected) {
            isSelectAll = true;      //已全部选中
            mDataBinding.tvSelectAll.setSelected(true);
            mDataBinding.tvSelectAll.setText(R.string.select_all);
            mDataBinding.tvSend.setText(getString(R.string.chosen_it) + sSendResourcesList.size() + ")");
        }
        if(sendResourcesType == 1){
            mDataBinding.ivTitleBack.setText(R.string.transfer_picture);
        }else if(sendResourcesType == 2){
            mDataBinding.ivTitleBack.setText(R.string.send_video);
        }
        mSelAlbumAdapter = new SelectAlbumAdapter(R.layout.item_select_pic,0);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.recyclerView.setAdapter(mSelAlbumAdapter);
        mSelAlbumAdapter.setOnItemClickListener(this);

        mDataBinding.ivTitleBack.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //深拷贝相册数据
        if (SelectionHolder.INSTANCE.resources != null) {
            sSendResourcesList = SelectionHolder.getResources();
        }
        try {
            // On either failure the exception is only printed, and sEditedResourcesList keeps its
            // previous value.
            sEditedResourcesList = deepCopy(sSendResourcesList);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        mSelAlbumAdapter.setList(sEditedResourcesList);
    }

    /**
     * Round-trips the list through Java serialization in memory, so the result shares no objects
     * with src. The list and every element must be Serializable, otherwise writeObject throws
     * NotSerializableException, which is an IOException. The cast is unchecked and rests on src
     * having been a List<T>.
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        return (List<T>)in.readObject();
    }
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        //修改选择状态
        sEditedResourcesList.get(position).selected = !sEditedResourcesList.get(position).selected;
        mSelAlbumAdapter.notifyDataSetChanged();

        // hasSelectAll sets the select-all button and a provisional send label; selCount then
        // overwrites that label with the real count, so with 3 of 5 items ticked it shows
        // chosen_it followed by "3)".
        hasSelectAll();
        selCount();
    }
    //是否全选
    private void hasSelectAll() {
        for (SelectableResource resource : sEditedResourcesList) {
            if (!resource.selected) {
                isSelectAll = false;
                mDataBinding.tvSelectAll.setSelected(false);
                mDataBinding.tvSelectAll.setText(R.string.un_select_all);
                mDataBinding.tvSend.setText(getString(R.string.selected_none));
                return;
            }
        }
        isSelectAll = true;
        mDataBinding.tvSelectAll.setSelected(true);
        mDataBinding.tvSelectAll.setText(R.string.select_all);
        mDataBinding.tvSend.setText(getString(R.string.chosen_it) + sEditedResourcesList.size() + ")");
    }
    //已选数量
    private void selCount() {
        // The count is taken afresh on each call, and the label is rebuilt from that number alone.
        int selCount = 0;
        for (SelectableResource resource : sEditedResourcesList) {
            if (resource.selected) {
                ++selCount;
            }
        }
        mDataBinding.tvSend.setText(getString(R.string.chosen_it) + selCount + ")");
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped; back is handled here, and
        // every other view goes on to the base class.
        if (FastClickUtil.isFastClick()) return;
        if(v.getId() == R.id.ivTitleBack){
            onBackPressed();
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvSelectAll) {
            // The direction comes from the flag rather than from counting, and hasSelectAll keeps
            // that flag in step after each item tap.
            if (isSelectAll) {
                isSelectAll = false;
                for (SelectableResource resource : sEditedResourcesList) {
                    resource.selected = false;      //全取消
                }
                mDataBinding.tvSelectAll.setText(R.string.all_select);
                mDataBinding.tvSelectAll.setSelected(false);
                mDataBinding.tvSend.setText(getString(R.string.selected_none));
            } else {
                isSelectAll = true;
                for (SelectableResource resource : sEditedResourcesList) {
                    resource.selected = true;      //全选
                }
                mDataBinding.tvSelectAll.setText(R.string.select_all);
                mDataBinding.tvSelectAll.setSelected(true);
                mDataBinding.tvSend.setText(getString(R.string.chosen_it) + sEditedResourcesList.size() + ")");
            }
            mSelAlbumAdapter.notifyDataSetChanged();
        } else if (id == R.id.tvSend) {
            Intent intent = new Intent();
            // Confirming hands the edited copy back through the holder and finishes with
            // RESULT_OK.
            SelectionHolder.INSTANCE.resources = sEditedResourcesList;
            // The Intent carries no extras; the selection travels only through SelectionHolder.
            setResult(RESULT_OK,intent);
            onBackPressed();
        }
    }
}
