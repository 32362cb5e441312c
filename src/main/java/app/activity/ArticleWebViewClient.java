package app.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import flc.ast.R;

import app.webui.SafeWebViewClient;

/**
 * Ties the loading dialog to page loads in the article web view.
 */
public final class ArticleWebViewClient extends SafeWebViewClient {

    private final ArticleDetailActivity activity;
    private String lastFailingUrl;

    public ArticleWebViewClient(final ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(final WebView webView, final String url, final Bitmap icon) {
        // Shown on every page start, and onPageFinished and onReceivedError both dismiss it.
        this.activity.showDialog(this.activity.getString(R.string.loading));
    }

    @Override
    public void onPageFinished(final WebView webView, final String url) {
        this.activity.dismissDialog();
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        // Each failing address is reloaded once, so an error that lasts does not reload forever.
        if (!failingUrl.equals(this.lastFailingUrl)) {
            this.lastFailingUrl = failingUrl;
            this.activity.mDataBinding.browserView.reload();
        }
        // Dismissed after any reload is requested, so an error never leaves the dialog up.
        this.activity.dismissDialog();
    }
}
