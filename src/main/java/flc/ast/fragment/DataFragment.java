package flc.ast.fragment;

import loader.DataLoadListener;

import app.adapter.ResNameAdapter;
import app.adapter.ResThumbAdapter;
import app.adapter.TagAdapter;

import app.binding.RefreshRecycleBinding;

import listener.ExportDialogListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import arrowdrawable.PullArrowDrawable;

import autorefresh.AutoRefreshTask;

import callback.TagResourceCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtaza.usersysui.lib.vip.CallbackAdapter;

import flc.ast.ImageConst;
import flc.ast.R;
import app.activity.ArticleDetailActivity;

import footerstyle.FooterAttrs;

import headerstyle.HeaderAttrs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import progressdrawable.SpinProgressDrawable;

import refreshconstant.RefreshPhase;
import refreshconstant.SpinnerMode;

import refreshfooter.TextRefreshFooter;

import refreshheader.TimeRefreshHeader;

import refreshutil.DensityUtil;

import viewmodel.ViewModelCreationExtras;
import viewmodel.ViewModelExtrasHolder;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

/**
 * Tag strip on top and a resource list below. Tapping a tag rebuilds the refresh header and footer
 * and reloads for that tag. mPage is the page sent with each resource request.
 */
public class DataFragment extends BaseNoModelFragment<RefreshRecycleBinding> {

    private TagAdapter dataTabAdapter;
    private ResThumbAdapter articleAdapter;
    private ResNameAdapter dataListAdapter;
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

    public static void setPage(DataFragment fragment, int mPage) {
        fragment.mPage = mPage;
    }

    /**
     * Always passes viewLoading true and position 0, unlike a tag tap, which passes its own
     * position.
     */
    public static void loadChildData(DataFragment fragment, String hashId) {
        fragment.getChildData(hashId, true, 0);
    }

    public static void loadDataDetail(DataFragment fragment, String hashId, boolean viewLoading, int position) {
        fragment.getDataDetail(hashId, viewLoading, position);
    }

    @Override
    public ViewModelCreationExtras getDefaultViewModelCreationExtras() {
        return ViewModelExtrasHolder.EMPTY;
    }

    @Override
    public void initData() {
        getTabData();
    }

    private void getTabData() {
        // First page of child tags, 20 per page.
        StkResApi.getChildTagList(this, "http://api.example/api/tag/getChildTagList/ovXLi54Jct9", StkResApi.createParamMap(1, 20), true, new ExportDialogListener(this, 18));
    }

    /**
     * Runs on every tag tap, so each call inflates a new header and footer and attaches a new
     * listener bound to this hashId and position.
     */
    private void getChildData(String hashId, boolean viewLoading, int position) {
        // Refresh header, configured from its styled attributes
        SmartRefreshLayout headerHost = ((RefreshRecycleBinding) mDataBinding).refreshLayout;
        Context context = this.mContext;
        TimeRefreshHeader header = new TimeRefreshHeader(context);
        header.lastTimeKey = "LAST_UPDATE_TIME";
        boolean enableLoadMore = true;
        header.enableLastTime = true;
        View.inflate(context, 2131562218, header);
        ImageView arrowView = (ImageView) header.findViewById(2131362477);
        header.arrowView = arrowView;
        TextView lastUpdateText = (TextView) header.findViewById(2131362481);
        header.lastUpdateText = lastUpdateText;
        ImageView progressView = (ImageView) header.findViewById(2131362479);
        header.progressView = progressView;
        header.titleText = (TextView) header.findViewById(2131362480);
        // A null attribute set means values come only from the theme and the defaults given at
        // each read.
        TypedArray headerArray = context.obtainStyledAttributes(null, HeaderAttrs.STYLEABLE);
        RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams progressParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        new LinearLayout.LayoutParams(-2, -2).topMargin = headerArray.getDimensionPixelSize(20, DensityUtil.dp2px(0.0F));
        arrowParams.rightMargin = progressParams.rightMargin = headerArray.getDimensionPixelSize(4, DensityUtil.dp2px(20.0F));
        arrowParams.width = headerArray.getLayoutDimension(3, arrowParams.width);
        arrowParams.height = headerArray.getLayoutDimension(3, arrowParams.height);
        progressParams.width = headerArray.getLayoutDimension(6, progressParams.width);
        progressParams.height = headerArray.getLayoutDimension(6, progressParams.height);
        // Index 7 is read after 3 and 6, so when set it overrides both the arrow size and the
        // progress size.
        arrowParams.width = headerArray.getLayoutDimension(7, arrowParams.width);
        arrowParams.height = headerArray.getLayoutDimension(7, arrowParams.height);
        progressParams.width = headerArray.getLayoutDimension(7, progressParams.width);
        progressParams.height = headerArray.getLayoutDimension(7, progressParams.height);
        header.finishDuration = headerArray.getInt(9, header.finishDuration);
        boolean enableLastTime = header.enableLastTime = headerArray.getBoolean(8, true);
        SpinnerMode[] spinnerModes = SpinnerMode.VALUES;
        // The stored int indexes SpinnerMode.VALUES directly, so it must be a valid index or the
        // lookup throws.
        header.spinnerStyle = spinnerModes[headerArray.getInt(1, header.spinnerStyle.index)];
        if (headerArray.hasValue(2)) {
            // An attribute drawable wins. Otherwise a default is made only if the inflated layout
            // left the view empty.
            header.arrowView.setImageDrawable(headerArray.getDrawable(2));
        } else if (header.arrowView.getDrawable() == null) {
            (header.arrowDrawable = new PullArrowDrawable()).setColor(-10066330);
            header.arrowView.setImageDrawable(header.arrowDrawable);
        }
        if (headerArray.hasValue(5)) {
            header.progressView.setImageDrawable(headerArray.getDrawable(5));
        } else if (header.progressView.getDrawable() == null) {
            (header.progressDrawable = new SpinProgressDrawable()).setColor(-10066330);
            header.progressView.setImageDrawable(header.progressDrawable);
        }
        boolean hasTitleSize = headerArray.hasValue(19);
        int delay = 0;
        if (hasTitleSize) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel value from
            // getDimensionPixelSize.
            header.titleText.setTextSize(0, headerArray.getDimensionPixelSize(19, DensityUtil.dp2px(16.0F)));
        }
        if (headerArray.hasValue(18)) {
            lastUpdateText.setTextSize(0, headerArray.getDimensionPixelSize(18, DensityUtil.dp2px(12.0F)));
        }
        if (headerArray.hasValue(10)) {
            int color = headerArray.getColor(10, 0);
            header.hasPrimaryColor = true;
            header.backgroundColor = color;
            CallbackAdapter kernel = header.refreshKernel;
            // Only pushed when the header already has a kernel; the color is kept in
            // backgroundColor either way.
            if (kernel != null) {
                kernel.requestBackgroundColor(header, color);
            }
        }
        if (headerArray.hasValue(0)) {
            header.setAccentColor(headerArray.getColor(0, 0));
        }
        if (headerArray.hasValue(14)) {
            header.textPulling = headerArray.getString(14);
        } else {
            header.textPulling = context.getString(2131886820);
        }
        if (headerArray.hasValue(13)) {
            header.textLoading = headerArray.getString(13);
        } else {
            header.textLoading = context.getString(2131886819);
        }
        if (headerArray.hasValue(16)) {
            header.textRelease = headerArray.getString(16);
        } else {
            header.textRelease = context.getString(2131886822);
        }
        if (headerArray.hasValue(12)) {
            header.textFinish = headerArray.getString(12);
        } else {
            header.textFinish = context.getString(2131886818);
        }
        if (headerArray.hasValue(11)) {
            header.textFailed = headerArray.getString(11);
        } else {
            header.textFailed = context.getString(2131886817);
        }
        if (headerArray.hasValue(17)) {
            header.textSecondary = headerArray.getString(17);
        } else {
            header.textSecondary = context.getString(2131886823);
        }
        if (headerArray.hasValue(15)) {
            header.textRefreshing = headerArray.getString(15);
        } else {
            header.textRefreshing = context.getString(2131886821);
        }
        if (headerArray.hasValue(21)) {
            header.textUpdate = headerArray.getString(21);
        } else {
            header.textUpdate = context.getString(2131886824);
        }
        // textUpdate is used as a SimpleDateFormat pattern. An invalid pattern from the attribute
        // or resource throws IllegalArgumentException here.
        header.lastUpdateFormat = new SimpleDateFormat(header.textUpdate, Locale.getDefault());
        // Recycle only after the last read; reading a recycled TypedArray throws.
        headerArray.recycle();
        progressView.animate().setInterpolator(null);
        // 0 is View.VISIBLE and 8 is View.GONE.
        lastUpdateText.setVisibility(enableLastTime ? 0 : 8);
        // In edit mode the refreshing text and the progress view show; otherwise the pulling text
        // and the arrow show.
        header.titleText.setText(header.isInEditMode() ? header.textRefreshing : header.textPulling);
        if (header.isInEditMode()) {
            arrowView.setVisibility(8);
        } else {
            progressView.setVisibility(8);
        }
        // Last update time: now when fragments are present, else the stored value
        lastTime:
        {
            // A failure while reading the fragment manager is only printed. It falls through to
            // the stored time instead of stopping setup.
            try {
                // The break skips the key suffix and the preference read, so lastTimeKey and
                // preferences stay unset on this path.
                if (context instanceof FragmentActivity
                        && ((FragmentActivity) context).getSupportFragmentManager().c.e().size() > 0) {
                    header.setLastUpdateTime(new Date());
                    break lastTime;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The header is new on each call, so the class name is appended only once. The key
            // becomes "LAST_UPDATE_TIME" followed by the activity's full class name, one stored
            // time per activity class.
            String timeKey = header.lastTimeKey = header.lastTimeKey + context.getClass().getName();
            SharedPreferences preferences = header.preferences = context.getSharedPreferences("ClassicsHeader", 0);
            // A missing key yields the current time. Mode 0 above is Context.MODE_PRIVATE.
            header.setLastUpdateTime(new Date(preferences.getLong(timeKey, System.currentTimeMillis())));
        }
        headerHost.t(header);

        // Refresh footer, configured from its styled attributes
        SmartRefreshLayout footerHost = ((RefreshRecycleBinding) mDataBinding).refreshLayout;
        Context footerContext;
        // Same setup as the header but with the footer's own attribute indexes: finishDuration at
        // 8, primary color at 9, and no last-update time.
        TextRefreshFooter footer = new TextRefreshFooter(footerContext = this.mContext);
        footer.noMoreData = false;
        View.inflate(footerContext, 2131562217, footer);
        ImageView footerArrowView = (ImageView) footer.findViewById(2131362477);
        footer.arrowView = footerArrowView;
        ImageView footerProgressView = (ImageView) footer.findViewById(2131362479);
        footer.progressView = footerProgressView;
        footer.titleText = (TextView) footer.findViewById(2131362480);
        TypedArray footerArray = footerContext.obtainStyledAttributes(null, FooterAttrs.STYLEABLE);
        RelativeLayout.LayoutParams footerArrowParams = (RelativeLayout.LayoutParams) footerArrowView.getLayoutParams();
        RelativeLayout.LayoutParams footerProgressParams = (RelativeLayout.LayoutParams) footerProgressView.getLayoutParams();
        footerArrowParams.rightMargin = footerProgressParams.rightMargin = footerArray.getDimensionPixelSize(4, DensityUtil.dp2px(20.0F));
        footerArrowParams.width = footerArray.getLayoutDimension(3, footerArrowParams.width);
        footerArrowParams.height = footerArray.getLayoutDimension(3, footerArrowParams.height);
        footerProgressParams.width = footerArray.getLayoutDimension(6, footerProgressParams.width);
        footerProgressParams.height = footerArray.getLayoutDimension(6, footerProgressParams.height);
        footerArrowParams.width = footerArray.getLayoutDimension(7, footerArrowParams.width);
        footerArrowParams.height = footerArray.getLayoutDimension(7, footerArrowParams.height);
        footerProgressParams.width = footerArray.getLayoutDimension(7, footerProgressParams.width);
        footerProgressParams.height = footerArray.getLayoutDimension(7, footerProgressParams.height);
        footer.finishDuration = footerArray.getInt(8, footer.finishDuration);
        footer.spinnerStyle = spinnerModes[footerArray.getInt(1, footer.spinnerStyle.index)];
        if (footerArray.hasValue(2)) {
            footer.arrowView.setImageDrawable(footerArray.getDrawable(2));
        } else if (footer.arrowView.getDrawable() == null) {
            (footer.arrowDrawable = new PullArrowDrawable()).setColor(-10066330);
            footer.arrowView.setImageDrawable(footer.arrowDrawable);
        }
        if (footerArray.hasValue(5)) {
            footer.progressView.setImageDrawable(footerArray.getDrawable(5));
        } else if (footer.progressView.getDrawable() == null) {
            (footer.progressDrawable = new SpinProgressDrawable()).setColor(-10066330);
            footer.progressView.setImageDrawable(footer.progressDrawable);
        }
        if (footerArray.hasValue(17)) {
            footer.titleText.setTextSize(0, footerArray.getDimensionPixelSize(17, DensityUtil.dp2px(16.0F)));
        }
        if (footerArray.hasValue(9)) {
            int color = footerArray.getColor(9, 0);
            footer.hasPrimaryColor = true;
            footer.backgroundColor = color;
            CallbackAdapter kernel = footer.refreshKernel;
            if (kernel != null) {
                kernel.requestBackgroundColor(footer, color);
            }
        }
        if (footerArray.hasValue(0)) {
            footer.setAccentColor(footerArray.getColor(0, 0));
        }
        if (footerArray.hasValue(14)) {
            footer.textPulling = footerArray.getString(14);
        } else {
            footer.textPulling = footerContext.getString(2131886814);
        }
        if (footerArray.hasValue(16)) {
            footer.textRelease = footerArray.getString(16);
        } else {
            footer.textRelease = footerContext.getString(2131886816);
        }
        if (footerArray.hasValue(12)) {
            footer.textLoading = footerArray.getString(12);
        } else {
            footer.textLoading = footerContext.getString(2131886812);
        }
        if (footerArray.hasValue(15)) {
            footer.textRefreshing = footerArray.getString(15);
        } else {
            footer.textRefreshing = footerContext.getString(2131886815);
        }
        if (footerArray.hasValue(11)) {
            footer.textFinish = footerArray.getString(11);
        } else {
            footer.textFinish = footerContext.getString(2131886811);
        }
        if (footerArray.hasValue(10)) {
            footer.textFailed = footerArray.getString(10);
        } else {
            footer.textFailed = footerContext.getString(2131886810);
        }
        if (footerArray.hasValue(13)) {
            footer.textNothing = footerArray.getString(13);
        } else {
            footer.textNothing = footerContext.getString(2131886813);
        }
        footerArray.recycle();
        footerProgressView.animate().setInterpolator(null);
        // The footer shows textLoading in edit mode, where the header shows textRefreshing.
        footer.titleText.setText(footer.isInEditMode() ? footer.textLoading : footer.textPulling);
        if (footer.isInEditMode()) {
            footerArrowView.setVisibility(8);
        } else {
            footerProgressView.setVisibility(8);
        }
        footerHost.s(footer);

        // One listener for refresh and load more, then start loading
        SmartRefreshLayout refreshLayout = ((RefreshRecycleBinding) mDataBinding).refreshLayout;
        refreshLayout.h0 = refreshLayout.W = new DataLoadListener(this, hashId, position);
        // C ends true unless it was already false while V was true.
        if (!refreshLayout.C && refreshLayout.V) {
            enableLoadMore = false;
        }
        refreshLayout.C = enableLoadMore;
        // Refresh path: the task is posted with a 400 delay when d1 is false, otherwise it runs at
        // once. The load path always runs at once.
        if (viewLoading) {
            if (!refreshLayout.d1) {
                delay = 400;
            }
            // Mean of two fields, e.g. 2.0 and 3.0 give 2.5.
            float dragRate = (refreshLayout.N0 + refreshLayout.P0) / 2.0F;
            // Starts only from RefreshPhase.None, so a call while refreshing or loading starts
            // nothing.
            if (refreshLayout.Y0 == RefreshPhase.None && refreshLayout.m(refreshLayout.B)) {
                AutoRefreshTask task = new AutoRefreshTask(refreshLayout, refreshLayout.f, dragRate, 0);
                refreshLayout.setViceState(RefreshPhase.Refreshing);
                if (delay > 0) {
                    refreshLayout.W0.postDelayed(task, delay);
                } else {
                    task.run();
                }
            }
        } else {
            float dragRate = (refreshLayout.O0 + refreshLayout.Q0) / 2.0F;
            if (refreshLayout.Y0 == RefreshPhase.None && refreshLayout.m(enableLoadMore) && !refreshLayout.T) {
                AutoRefreshTask task = new AutoRefreshTask(refreshLayout, refreshLayout.f, dragRate, 1);
                refreshLayout.setViceState(RefreshPhase.Loading);
                task.run();
            }
        }
    }

    private void getDataDetail(String hashId, boolean viewLoading, int position) {
        // Requests page mPage of the tag's resources, 20 per page. Position and viewLoading go to
        // the callback unchanged.
        StkResApi.getTagResourceList(this, com.lxj.xpopup.util.a_2.h("http://api.example/api/tag/getTagResourceList/", hashId), StkResApi.createParamMap(mPage, 20), new TagResourceCallback(this, position, viewLoading));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), ((RefreshRecycleBinding) mDataBinding).eventContainer);
        ((RefreshRecycleBinding) mDataBinding).llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        // Pages count from 1 and are reset each time the view is built.
        mPage = 1;
        ((RefreshRecycleBinding) mDataBinding).rvDataTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        dataTabAdapter = new TagAdapter(2131562120, 0);
        ((RefreshRecycleBinding) mDataBinding).rvDataTab.setAdapter(dataTabAdapter);
        dataTabAdapter.setOnItemClickListener(this);

        articleAdapter = new ResThumbAdapter();
        articleAdapter.setOnItemClickListener(this);

        ((RefreshRecycleBinding) mDataBinding).rvDataList.setLayoutManager(new LinearLayoutManager(mContext));
        dataListAdapter = new ResNameAdapter(2131562119, 0);
        ((RefreshRecycleBinding) mDataBinding).rvDataList.setAdapter(dataListAdapter);
        dataListAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_data;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof TagAdapter) {
            TagAdapter tagAdapter = this.dataTabAdapter;
            tagAdapter.selectedPosition = position;
            // A full rebind so the previously selected tag is redrawn as well.
            tagAdapter.notifyDataSetChanged();

            String hashid = ((StkTagResBean) this.dataTabAdapter.getItem(position)).getHashid();
            getChildData(hashid, true, position);
        } else if (adapter instanceof ResNameAdapter) {
            String[] videoCovers = getContext().getResources().getStringArray(R.array.article_covers);
            StkResBean item = (StkResBean) dataListAdapter.getItem(position);
            // Covers are picked by position modulo fixed sizes, so imgSrc needs at least 30
            // entries and article_covers at least 24. Example: position 31 gives imgSrc[1] and
            // covers[7].
            ArticleDetailActivity.start(mContext, item, ImageConst.imgSrc[position % 30], videoCovers[position % 24]);
        } else if (adapter instanceof ResThumbAdapter) {
            StkResBean item = (StkResBean) articleAdapter.getItem(position);
            ArticleDetailActivity.start(mContext, item);
        }
    }
}
