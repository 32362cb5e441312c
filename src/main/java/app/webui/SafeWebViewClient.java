/*
 * Keeps a WebView on web URLs, asks the user before continuing past an SSL error, and passes
 * main-frame load errors into one abstract callback that subclasses implement. The request-based
 * overloads delegate to the URL-string ones, so each rule lives in one place, and every method
 * except that abstract one is final.
 */
package app.webui;

import flc.ast.R;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtaza.usersysui.lib.vip.CallbackAdapter;

import listener.DeleteConfirmListener;

import stark.common.basic.utils.DialogUtil;

public abstract class SafeWebViewClient extends WebViewClient {
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    // For example, a mailto: URL has scheme mailto and returns true, so WebView does not load it;
    // an http or https URL returns false and loads normally, as does a string with no scheme.
    String scheme = Uri.parse(url).getScheme();
    if (scheme == null) return false;
    if (scheme.equals("http") || scheme.equals("https"))
      return false;
    return true;
  }

  @Override
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    Context context = view.getContext();
    if (context == null) return;

    // Both dialog listeners wrap this SslErrorHandler with kind 2; no proceed or cancel call is
    // made here, so settling the handler is left to those listeners.
    DialogUtil.asConfirm(context, context.getString(R.string.ssl_error_title), "",
        context.getString(R.string.ssl_cancel), context.getString(R.string.ssl_continue),
        new CallbackAdapter(handler, 2), new DeleteConfirmListener(handler, 2), false).show();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    return shouldOverrideUrlLoading(view, request.getUrl().toString());
  }

  @Override
  public final void onReceivedError(
          WebView view,
          WebResourceRequest request,
          WebResourceError error) {
    // Subresource failures such as a missing image are ignored; only main-frame errors reach the
    // four-argument callback.
    if (request.isForMainFrame()) {
      onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }
  }

  @Override
  public abstract void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
}
