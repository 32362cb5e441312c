/*
 * Shows a page's JavaScript confirm() as an app confirm dialog for a BrowserView, instead of the
 * WebView's own dialog; subclasses inherit this final handler and must supply a non-null
 * BrowserView.
 */
package app.webui;

import android.app.Activity;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import listener.DeleteConfirmListener;

import flc.ast.view.BrowserView;

import stark.common.basic.utils.DialogUtil;

public abstract class BrowserChromeClient extends WebChromeClient {
    public final BrowserView browserView;

    public BrowserChromeClient(BrowserView browserView) {
        this.browserView = browserView;
        // The field is assigned first, but a null view still fails construction here, so
        // onJsConfirm can use browserView without a check.
        if (browserView == null) {
            throw new IllegalArgumentException("are you ok?");
        }
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        Activity activity = browserView.getActivity();
        // Without an Activity, returning false leaves the confirm to WebView's default handling.
        if (activity == null) {
            return false;
        }

        // MultiCallback with kind 0 answers onCancel by cancelling this JsResult; the true below
        // tells WebView this dialog will settle the result.
        DialogUtil
            .asConfirm(activity, message, "", "取消", "确定", new DeleteConfirmListener(result, 1), new MultiCallback(result, 0), false)
            .show();
        return true;
    }
}
