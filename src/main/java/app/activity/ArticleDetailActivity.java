/*
 * Shows one article's URL in a BrowserView. Callers must use a start method, which stores the
 * article in the static sCurrentResBean before launching, because initData reads the URL from that
 * field rather than from the intent. The view and chrome clients are attached before loading, and
 * onDestroy detaches them and destroys the browser.
 */
package app.activity;

import flc.ast.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.BrowserBinding;
import flc.ast.BaseAc;
import flc.ast.view.BrowserView;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;

public class ArticleDetailActivity extends BaseAc<BrowserBinding> {

    /**
     * Handed over through a static field instead of intent extras. Each start call replaces it,
     * and it stays set after the screen closes.
     */
    private static StkResBean sCurrentResBean;
    private int icon;
    private String title;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int onCreate() {
        return 2131558452;
    }

    @Override
    public void initData() {
        // Clients are set before loadUrl so the first page load already goes through them.
        mDataBinding.browserView.setBrowserViewClient(new ArticleWebViewClient(this));
        mDataBinding.browserView.setBrowserChromeClient(new ArticleChromeClient(this, mDataBinding.browserView));
        mDataBinding.browserView.loadUrl(sCurrentResBean.getUrl());
    }

    @Override
    public void initView() {
        // The "path" extra carries the icon id, and it is 0 when start was called without an icon.
        icon = getIntent().getIntExtra("path", 0);
        title = getIntent().getStringExtra("title");

        // Gives the browser the activity lifecycle to follow.
        mDataBinding.browserView.setLifecycleOwner(this);
        mDataBinding.ivToolbarBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.ivToolbarBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order matters: loading stops and the clients are detached before destroy, so no
        // callbacks reach this finished activity, whose reference both clients hold.
        BrowserView browser = mDataBinding.browserView;
        browser.stopLoading();
        browser.clearHistory();
        browser.setBrowserChromeClient(null);
        browser.setBrowserViewClient(null);
        browser.removeAllViews();
        browser.destroy();
    }

    public static void start(Context context, StkResBean resBean) {
        Intent intent = IntentUtil.getIntent(context, ArticleDetailActivity.class);
        // The static field must be set before startActivity, since the new screen reads it in
        // initData.
        sCurrentResBean = resBean;
        context.startActivity(intent);
    }

    public static void start(Context context, StkResBean resBean, int icon, String title) {
        Intent intent = IntentUtil.getIntent(context, ArticleDetailActivity.class);
        sCurrentResBean = resBean;
        intent.putExtra("path", icon);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
