/*
 * Sets up a WebView in one place: its constructors switch on script and DOM storage, the setters
 * pass clients through unchanged, and an observer pauses and resumes the view with its owner.
 */
package flc.ast.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The article page's WebView: JavaScript on, clients set through the browser setters, and paused and
 * resumed with the lifecycle owner given to setLifecycleOwner.
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor calls this one, so every instance has script and DOM
        // storage on.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void setBrowserViewClient(WebViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(WebChromeClient client) {
        setWebChromeClient(client);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // Each call adds a further observer; only resume and pause reach the WebView, and other
        // events are ignored.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                onPause();
            }
        });
    }

    /** The activity this view was inflated in, or null. */
    public Activity getActivity() {
        Context context = getContext();
        // Walks the wrapper chain: a theme wrapper around an activity yields that activity on the
        // second step, and a chain that ends in a non-wrapper context without passing an Activity
        // gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
