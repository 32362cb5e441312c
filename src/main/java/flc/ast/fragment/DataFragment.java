/*
 * Shows a resource browser: initData requests a tag list from StkResApi, and initView builds a
 * horizontal tag row and a vertical resource list whose taps all come back to onItemClickCallback.
 * Tapping a tag highlights it and sets up the refresh layout with a DataLoadListener bound to that
 * tag's hashId, then starts a refresh. getDataDetail fetches one page of resources for a hashId,
 * reading the page number from mPage, and hands the result to a TagResourceCallback. The static
 * accessors let other classes holding this fragment reach its adapters, page counter and loaders.
 */
package flc.ast.fragment;

import loader.DataLoadListener;

import app.adapter.ResNameAdapter;
import app.adapter.ResThumbAdapter;
import app.adapter.TagAdapter;

import app.binding.RefreshRecycleBinding;

import listener.ExportDialogListener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import callback.TagResourceCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.ImageConst;
import flc.ast.R;
import app.activity.ArticleDetailActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class DataFragment extends BaseNoModelFragment<RefreshRecycleBinding> {

    /**
     * The tag row's adapter; its selectedPosition is set from the tapped position.
     */
    private TagAdapter dataTabAdapter;
    private ResThumbAdapter articleAdapter;
    private ResNameAdapter dataListAdapter;
    /**
     * Page number sent with each resource request; initView sets it to 1, and setPage lets other
     * classes change it between loads.
     */
    private int mPage;

    // Static access to this fragment's state and loaders
    public static ResThumbAdapter getArticleAdapter(DataFragment fragment) {
        return fragment.articleAdapter;
    }

    public static ResNameAdapter getDataListAdapter(DataFragment fragment) {
        return fragment.dataListAdapter;
    }

    public static TagAdapter getDataTabAdapter(DataFragment fragment) {
        return fragment.dataTabAdapter;
    }

    public static int getPage(DataFragment fragment) {
        return fragment.mPage;
    }

    public static void setPage(DataFragment fragment, int page) {
        fragment.mPage = page;
    }

    /**
     * Always passes viewLoading true and position 0, so it triggers a refresh for the first tab
     * slot rather than a load more.
     */
    public static void loadChildData(DataFragment fragment, String hashId) {
        fragment.getChildData(hashId, true, 0);
    }

    public static void loadDataDetail(DataFragment fragment, String hashId, boolean viewLoading, int position) {
        fragment.getDataDetail(hashId, viewLoading, position);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initData() {
        getTabData();
    }

    private void getTabData() {
        // Asks for page 1 with 20 tags per page, in the same argument order that getDataDetail
        // uses with mPage; the reply goes to an ExportDialogListener built with this fragment.
        StkResApi.getChildTagList(this, "http://api.example/api/tag/getChildTagList/ovXLi54Jct9", StkResApi.createParamMap(1, 20), true, new ExportDialogListener(this, 18));
    }

    /**
     * Runs on every tag tap and installs a new header, footer and listener each time, so later
     * refreshes and load-mores use the most recent hashId and position.
     */
    private void getChildData(String hashId, boolean viewLoading, int position) {
        // The library's classic header and footer build themselves from their styled attributes.
        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // One listener for refresh and load more, then start loading
        refreshLayout.setOnRefreshLoadMoreListener(new DataLoadListener(this, hashId, position));
        // Refresh starts after 400 ms while the layout is not yet attached; both start only when idle.
        if (viewLoading) {
            refreshLayout.autoRefresh();
        } else {
            refreshLayout.autoLoadMore();
        }
    }

    private void getDataDetail(String hashId, boolean viewLoading, int position) {
        // The hashId is appended to the path, and the page is whatever mPage holds at call time,
        // so mPage has to be set through setPage before each load.
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/" + hashId, StkResApi.createParamMap(mPage, 20), new TagResourceCallback(this, position, viewLoading));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        // Set before any request, so the first resource load asks for page 1.
        mPage = 1;
        mDataBinding.rvDataTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        dataTabAdapter = new TagAdapter(2131562120, 0);
        mDataBinding.rvDataTab.setAdapter(dataTabAdapter);
        // This fragment handles taps from both attached adapters, and onItemClickCallback tells
        // them apart by adapter type.
        dataTabAdapter.setOnItemClickListener(this);

        articleAdapter = new ResThumbAdapter();
        articleAdapter.setOnItemClickListener(this);

        mDataBinding.rvDataList.setLayoutManager(new LinearLayoutManager(mContext));
        dataListAdapter = new ResNameAdapter(2131562119, 0);
        mDataBinding.rvDataList.setAdapter(dataListAdapter);
        dataListAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_data;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof TagAdapter) {
            // The whole list is rebound after the position is stored, so the old and the new tag
            // both redraw with their new highlight state.
            dataTabAdapter.selectedPosition = position;
            dataTabAdapter.notifyDataSetChanged();

            // The tapped tag's hashId drives the refresh, and viewLoading true makes getChildData
            // call autoRefresh rather than autoLoadMore.
            String hashid = dataTabAdapter.getItem(position).getHashid();
            getChildData(hashid, true, position);
        } else if (adapter instanceof ResNameAdapter) {
            String[] articleCovers = getContext().getResources().getStringArray(R.array.article_covers);
            StkResBean item = dataListAdapter.getItem(position);
            // Covers are picked by position modulo fixed sizes, so imgSrc needs at least 30
            // entries and article_covers at least 24. Example: position 31 gives imgSrc[1] and
            // articleCovers[7].
            ArticleDetailActivity.start(mContext, item, ImageConst.imgSrc[position % 30], articleCovers[position % 24]);
        } else if (adapter instanceof ResThumbAdapter) {
            StkResBean item = articleAdapter.getItem(position);
            // Thumbnail taps pass only the item, with no cover images, unlike name-list taps.
            ArticleDetailActivity.start(mContext, item);
        }
    }
}
