/*
 * Chrome client for the article web view that passes page titles on to ArticleDetailActivity.
 */
package app.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import app.webui.BrowserChromeClient;

import flc.ast.view.BrowserView;

public final class ArticleChromeClient extends BrowserChromeClient {

    private final ArticleDetailActivity activity;

    public ArticleChromeClient(final ArticleDetailActivity activity, final BrowserView browserView) {
        super(browserView);
        this.activity = activity;
    }

    /**
     * The empty bodies do not call super, so BrowserChromeClient's own progress and icon handling
     * never runs for articles.
     */
    @Override
    public void onProgressChanged(final WebView webView, final int newProgress) {
    }

    @Override
    public void onReceivedIcon(final WebView webView, final Bitmap icon) {
    }

    @Override
    public void onReceivedTitle(final WebView webView, final String title) {
        // A null title is skipped, and the current title stays.
        if (title == null) {
            return;
        }
        this.activity.setTitle(title);
    }
}
