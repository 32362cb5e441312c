/*
 * Search screen for media files that loads data on a background thread and lists the matches.
 * initData runs QueryFileFilterCallback, while loadData runs QueryFileListCallback; both get this
 * activity and show a loading dialog first. A SearchTextWatcher on the search box also gets this
 * activity, and static accessors expose the full list, the adapter, the keyword and the filter to
 * outside code. Tapping a result opens its file.
 */
package app.activity;

import flc.ast.R;
import app.adapter.MediaFileAdapter;
import app.binding.SearchBaseBinding;

import listener.SearchTextWatcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Search screen. The starting keyword comes from the "data" extra. mMediaList holds the full
 * set, and filterName narrows it.
 */
public class QueryFileActivity extends BaseAc<SearchBaseBinding> {
    /**
     * Final, so getMediaList always hands out this same list object; fill it in place rather than
     * replacing it.
     */
    private final List<MediaInfo> mMediaList = new ArrayList<>();
    private MediaFileAdapter mMediaAdapter;
    /**
     * Null when the activity was started without the "data" extra.
     */
    private String mCurrentContent;

    /**
     * Case-sensitive substring match through String.contains, keeping the order of mMediaList:
     * "IMG" matches IMG_2.png but not img_2.png, and an empty string matches every name.
     */
    private List<MediaInfo> filterName(String content) {
        List<MediaInfo> matches = new ArrayList<>();
        for (MediaInfo info : mMediaList) {
            if (info.getName().contains(content)) {
                matches.add(info);
            }
        }
        return matches;
    }

    public static String getCurrentContent(QueryFileActivity activity) {
        return activity.mCurrentContent;
    }

    private void getAllData() {
        showDialog(getString(R.string.loading_data));
        RxUtil.create(new QueryFileFilterCallback(this));
    }

    private void getData() {
        showDialog(getString(R.string.loading_data));
        RxUtil.create(new QueryFileListCallback(this));
    }

    public static MediaFileAdapter getMediaAdapter(QueryFileActivity activity) {
        return activity.mMediaAdapter;
    }

    public static List<MediaInfo> getMediaList(QueryFileActivity activity) {
        return activity.mMediaList;
    }

    public static List<MediaInfo> filterNameOf(QueryFileActivity activity, String content) {
        return activity.filterName(content);
    }

    public static void loadData(QueryFileActivity activity) {
        activity.getData();
    }

    public static void start(Context context, String content) {
        Intent intent = IntentUtil.getIntent(context, QueryFileActivity.class);
        intent.putExtra("data", content);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return 2131558481;
    }

    @Override
    public void initView() {
        // Pads the top by the status bar height so the header sits below the bar, with 10dp of
        // padding at the bottom.
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, SizeUtils.dp2px(10.0F));

        mDataBinding.ivToolbarBack.setOnClickListener(this);
        mCurrentContent = getIntent().getStringExtra("data");
        mDataBinding.search.setText(mCurrentContent);

        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMediaAdapter = new MediaFileAdapter();
        mDataBinding.recycleView.setAdapter(mMediaAdapter);
        mMediaAdapter.setOnItemClickListener(this);
        //input监听
        mDataBinding.search.addTextChangedListener(new SearchTextWatcher(this, 1));
    }

    @Override
    public void initData() {
        getAllData();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;

        if (v.getId() == R.id.ivToolbarBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only clicks from the result list open a file, using its path.
        if (adapter instanceof MediaFileAdapter) {
            IntentUtil.openDoc(mContext, mMediaAdapter.getItem(position).getPath());
        }
    }
}
