/*
 * Handles WebView download requests. Ordinary URLs become a DownloadStep posted to the UI thread,
 * and blob: and data: URLs are passed back into the page's JavaScript.
 */
package app.webview;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.codelove.apps.MainActivity;

import org.json.JSONObject;

import runtime.Checks;

public final class DownloadHandler implements DownloadListener {
    public final MainActivity activity;

    public DownloadHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Checks.checkNotNull(url);
        if (!url.startsWith("blob:") && !url.startsWith("data:")) {
            // The file name is guessed from the URL, the Content-Disposition header and the MIME
            // type.
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            Checks.checkNotNullExpressionValue(fileName, "guessFileName(...)");
            this.activity.runOnUiThread(new DownloadStep(fileName, url, this.activity, 1));
        } else {
            // Blob and data URLs are handed to the page's own save hook.
            WebView webView = this.activity.getWebView();
            // quote turns the URL into an escaped JavaScript string literal, so quotes or
            // backslashes in the URL cannot break the injected script.
            String quote = JSONObject.quote(url);
            // The script checks that the hook exists before calling it, so pages without it simply
            // ignore the request. The null callback discards the result.
            webView.evaluateJavascript("window.__codeloveSave && window.__codeloveSave(" + quote + ", '')", null);
        }
    }
}
