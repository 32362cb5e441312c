/*
 * Shows the user's collected articles and opens one in ArticleDetailActivity when tapped. The list
 * is rebuilt in onResume instead of initData, so articles that were uncollected in the detail
 * screen are gone when the user returns. Collected items come from the shared ArticleManager
 * instance, which is created on first use.
 */
package app.activity;

import flc.ast.R;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.ResThumbAdapter;
import app.binding.ListPanelBinding2;
import flc.ast.BaseAc;
import flc.ast.manager.ArticleManager;

import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class ArticleCollectActivity extends BaseAc<ListPanelBinding2> {

    private ResThumbAdapter articleAdapter;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int onCreate() {
        return 2131558451;
    }

    @Override
    public void initView() {
        // Top padding equal to the status bar height keeps content from sitting under the status
        // bar.
        mDataBinding.container.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        mDataBinding.ivTitleBack.setOnClickListener(this);
        articleAdapter = new ResThumbAdapter();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(this);
    }

    /**
     * Reloads the collected list on every resume and swaps between the list and the empty-state
     * text.
     */
    private void getData() {
        // Double-checked lazy creation: the second null check inside the lock stops two threads
        // from each creating a manager.
        if (ArticleManager.instance == null) {
            synchronized (ArticleManager.class) {
                if (ArticleManager.instance == null) {
                    ArticleManager.instance = new ArticleManager();
                }
            }
        }

        List<StkResBean> collectList = ArticleManager.instance.getCollectList();
        // A null or empty list both show the "no data" text and hide the list.
        if (!CollectionUtils.isEmpty(collectList)) {
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
            articleAdapter.setList(collectList);
        } else {
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            mDataBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty because loading happens in onResume, which also runs on first display.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.ivTitleBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof ResThumbAdapter) {
            // The article is taken from the adapter at the clicked position and handed to the
            // detail screen.
            ArticleDetailActivity.start(mContext, articleAdapter.getItem(position));
        }
    }
}
