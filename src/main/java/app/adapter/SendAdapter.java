/*
 * Binds SendBean records. Each row shows the creation time and description, and fills a nested
 * StkRecycleView with a child adapter chosen by getType. Every bind builds a new child adapter and
 * passes down this adapter's flags: editable becomes the child's edit or select mode, selectable
 * becomes select-all, and checkable becomes ApkAdapter's showIcon. The child rows report clicks to
 * the listeners set on this adapter. Those listeners are read during binding, so they must be set
 * before the rows are bound.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.SendItemBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.SendBean;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.view.container.StkRecycleView;

public final class SendAdapter extends BaseDBRVAdapter<SendBean, SendItemBinding> {
    /**
     * Passed only to ApkAdapter, as showIcon, so it decides whether APK rows are read as installed
     * packages or archive files.
     */
    public boolean checkable;
    public boolean editable;

    /**
     * Despite the name, this is forwarded as select-all, to the type 3 and type 5 children only.
     */
    public boolean selectable;

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<SendItemBinding> holder,
                           @NonNull SendBean sendBean) {
        super.convert(holder, sendBean);
        SendItemBinding dataBinding = holder.getDataBinding();
        dataBinding.timeView.setText(sendBean.getCreateTime());
        dataBinding.descView.setText(sendBean.getDesc());

        // Each record type gets its own child adapter and layout
        int type = sendBean.getType();
        StkRecycleView recyclerView = dataBinding.recyclerView;
        switch (type) {
            case 1:
                DocRecordAdapter docRecordAdapter = new DocRecordAdapter(2131562125, 0);
                // Document and media records use a three-column grid with 22 dp left and 20 dp
                // right padding.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recyclerView.setAdapter(docRecordAdapter);
                docRecordAdapter.editable = editable;
                docRecordAdapter.setList(sendBean.getBeans());
                recyclerView.setPadding(SizeUtils.dp2px(22.0F), 0, SizeUtils.dp2px(20.0F), 0);
                // The child uses the parent's listener, so the callback receives the child adapter
                // and its position, not this adapter's.
                docRecordAdapter.setOnItemClickListener(getOnItemClickListener());
                break;
            case 2:
                ChildMediaAdapter childMediaAdapter = new ChildMediaAdapter(2131562125, 0);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recyclerView.setAdapter(childMediaAdapter);
                childMediaAdapter.editable = editable;
                childMediaAdapter.setList(sendBean.getBeans());
                recyclerView.setPadding(SizeUtils.dp2px(22.0F), 0, SizeUtils.dp2px(20.0F), 0);
                childMediaAdapter.setOnItemClickListener(getOnItemClickListener());
                break;
            case 3:
                ChildProviderAdapter childProviderAdapter = new ChildProviderAdapter();
                // The empty provider goes in before the item provider built with type 0.
                childProviderAdapter.addItemProvider(new StkEmptyProvider<>(84));
                childProviderAdapter.addItemProvider(new ItemProvider(childProviderAdapter, 0));
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(childProviderAdapter);
                childProviderAdapter.editMode = editable;
                childProviderAdapter.selectAll = selectable;
                childProviderAdapter.setList(sendBean.getBeans());
                childProviderAdapter.setOnItemClickListener(getOnItemClickListener());
                // Linear types reset padding to zero, so a view recycled from a grid type loses
                // the grid's side padding.
                recyclerView.setPadding(SizeUtils.dp2px(0.0F), 0, SizeUtils.dp2px(0.0F), 0);
                break;
            case 4:
                ChildAdapter childAdapter = new ChildAdapter(2131562117, 0);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(childAdapter);
                childAdapter.editMode = editable;
                childAdapter.setList(sendBean.getBeans());
                recyclerView.setPadding(SizeUtils.dp2px(0.0F), 0, SizeUtils.dp2px(0.0F), 0);
                childAdapter.setOnItemClickListener(getOnItemClickListener());
                // Only type 4 registers editView child clicks and forwards them to this adapter's
                // child-click listener.
                childAdapter.addChildClickViewIds(R.id.editView);
                childAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
                break;
            case 5:
                ApkAdapter apkAdapter = new ApkAdapter(2131562118, 0);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(apkAdapter);
                apkAdapter.selectable = editable;
                apkAdapter.selectAll = selectable;
                // When checkable is true, APK rows are read as installed package names instead of
                // archive file paths.
                apkAdapter.showIcon = checkable;
                apkAdapter.setList(sendBean.getBeans());
                apkAdapter.setOnItemClickListener(getOnItemClickListener());
                recyclerView.setPadding(SizeUtils.dp2px(0.0F), 0, SizeUtils.dp2px(0.0F), 0);
                break;
            case 6:
                ChildFileAdapter childFileAdapter = new ChildFileAdapter(2131562121, 0);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(childFileAdapter);
                childFileAdapter.editMode = editable;
                childFileAdapter.setList(sendBean.getBeans());
                childFileAdapter.setOnItemClickListener(getOnItemClickListener());
                recyclerView.setPadding(SizeUtils.dp2px(0.0F), 0, SizeUtils.dp2px(0.0F), 0);
                break;
        }
    }

    public SendAdapter(int layoutResId, int dataBindingId) {
        super(layoutResId, dataBindingId);
    }
}
