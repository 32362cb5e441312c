package callback;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.ResNameAdapter;
import app.binding.RefreshRecycleBinding;

import flc.ast.fragment.DataFragment;

import java.util.List;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;

/**
 * Answer of one page of a feed tag's resources: a refresh replaces the list (a failed one empties it), a
 * load-more appends to it; either way the refresh layout is finished, with "no more data" once a page
 * comes back short.
 */
public class TagResourceCallback implements IReqRetCallback<List<StkResBean>> {

    /** Resources per page, as DataFragment asks for them. */
    private static final int PAGE_SIZE = 20;

    private final DataFragment fragment;
    private final boolean refresh;

    /** position is the tag's place in the strip; the answer does not need it. */
    public TagResourceCallback(DataFragment fragment, int position, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResult(boolean success, String msg, List<StkResBean> data) {
        SmartRefreshLayout refreshLayout = ((RefreshRecycleBinding) fragment.mDataBinding).refreshLayout;
        ResNameAdapter adapter = DataFragment.getDataListAdapter(fragment);
        if (!success) {
            ToastUtils.showShort(msg);
            if (refresh) {
                adapter.setList(null);
                refreshLayout.finishRefresh(false);
            } else {
                // The page that failed is asked for again on the next load-more.
                DataFragment.setPage(fragment, DataFragment.getPage(fragment) - 1);
                refreshLayout.finishLoadMore(false);
            }
            return;
        }
        boolean noMore = data == null || data.size() < PAGE_SIZE;
        if (refresh) {
            adapter.setList(data);
            if (noMore) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh(true);
            }
        } else {
            if (data != null) {
                adapter.addData(data);
            }
            if (noMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        }
    }
}
