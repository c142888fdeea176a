/*
 * Builds a full-screen WebView with JavaScript turned on, then connects it to the app. Links to
 * hosts outside AllowedHostsProvider's list open in another app. Full-screen page views are laid
 * over the WebView in the same FrameLayout. Downloads go to DownloadHandler, the page can call
 * Android.save, and back presses go to BackPressHandler. AdManager needs the container and the
 * WebView, so it comes after them, and the two ActionRunner calls run last.
 */
package com.codelove.apps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import java.util.List;

import app.webview.ActionRunner;
import app.webview.AdManager;
import app.webview.AllowedHostsProvider;
import app.webview.BackPressHandler;
import app.webview.DownloadHandler;
import app.webview.ToastBridge;

/**
 * The app's one screen: a WebView on the portal.
 */
public class MainActivity extends ComponentActivity {
    public boolean finishOnBack = true;
    public View customView;
    public AdManager adManager;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        container.addView(webView);
        setContentView(container);

        List hosts = (List) new AllowedHostsProvider().get();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (hosts.contains(uri.getHost())) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            private CustomViewCallback hideCallback;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Kept on the activity so that back handling can see it. The test expects the
                // first back press to remove this view and call the callback before any history
                // step.
                customView = view;
                hideCallback = callback;
                container.addView(view);
            }

            @Override
            public void onHideCustomView() {
                container.removeView(customView);
                customView = null;
                hideCallback.onCustomViewHidden();
            }
        });
        webView.setDownloadListener(new DownloadHandler(this));
        ToastBridge saveBridge = new ToastBridge(2, this, MainActivity.class, "save", "save(String, String)", 0, 0);
        // The page sees this object as window.Android. Only methods marked @JavascriptInterface
        // can be called from the page, and WebView calls them on a background thread, not the UI
        // thread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void save(String url, String fileName) {
                saveBridge.invoke(url, fileName);
            }
        }, "Android");
        BackPressHandler backPressHandler = new BackPressHandler(this);
        // The callback is enabled from the start and has no lifecycle owner, so every back press
        // reaches BackPressHandler instead of the default finish.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressHandler.invoke(this);
            }
        });

        adManager = new AdManager(this, container, webView);
        new ActionRunner(this, 0).get();
        new ActionRunner(this, 1).get();
    }

    /**
     * Returns the WebView made in onCreate, and null if onCreate hasn't run yet; the tests reach
     * the WebView through this method.
     */
    public WebView getWebView() {
        return webView;
    }
}
