/*
 * Decides what a back press does in the WebView activity and checks the activity's state in a
 * fixed priority order.
 */
package app.webview;

import android.webkit.WebChromeClient;

import androidx.activity.OnBackPressedCallback;

import com.codelove.apps.MainActivity;

import core.UnitValue;
import functions.Callback1;
import runtime.Checks;

public final class BackPressHandler implements Callback1 {
    public final MainActivity activity;

    public BackPressHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object argument) {
        OnBackPressedCallback callback = (OnBackPressedCallback) argument;
        Checks.checkNotNullParameter(callback, "$this$addCallback");
        // A fullscreen custom view is closed first, before any page navigation or finishing
        // happens.
        if (this.activity.customView != null) {
            WebChromeClient chromeClient = this.activity.getWebView().getWebChromeClient();
            // Without a chrome client, the press is consumed and nothing else happens.
            if (chromeClient != null) {
                chromeClient.onHideCustomView();
            }
        } else if (this.activity.finishOnBack) {
            this.activity.finish();
        } else if (this.activity.getWebView().canGoBack()) {
            this.activity.getWebView().goBack();
        } else {
            // With no history left, the press closes the activity.
            this.activity.finish();
        }

        return UnitValue.unit;
    }
}
