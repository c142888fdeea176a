/*
 * Starts MainActivity under Robolectric from its launcher intent, then checks each connection
 * through shadows: the first URL, the order of back presses, downloads and the page bridge, link
 * routing, and interstitial loading. startActivity gives each test a new activity. Downloads are
 * read back from ShadowDownloadManager by the order they were queued. Ad results appear only after
 * the main looper is made idle, because the loader posts its answer there.
 */
package com.codelove.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.p8;
import com.google.android.gms.internal.ads.qc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.List;

import ads.AdRequestOptions;
import ads.AdRequestWrapper;
import app.webview.ActionRunner;
import app.webview.AdLoadListener;
import app.webview.AdManager;
import app.webview.AllowedHostsProvider;
import app.webview.ToastBridge;
import consent.ConsentManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private WebView webView;
    private ShadowWebView shadowWebView;
    private ShadowDownloadManager downloads;

    /**
     * The launch intent gives the activity the LAUNCHER category. setup() carries it through
     * create, start, resume and visible, so onCreate has built everything and the WebView can
     * report isShown.
     */
    private static MainActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Before
    public void startActivity() {
        activity = start();
        webView = activity.getWebView();
        shadowWebView = shadowOf(webView);
        downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * request is the queue index, so 0 is the first download. The path it returns is checked with
     * endsWith against the Download folder.
     */
    private String savedAs(int request) {
        return shadowOf(downloads.getRequest(request)).getDestination().getPath();
    }

    @Test
    public void startsOnThePortal() {
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(webView.isShown());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://portal.example/instagram/", shadowWebView.getLastLoadedUrl());
        // The field starts as true, so this expects the later steps of onCreate to have set it to
        // false.
        assertFalse(activity.finishOnBack);
    }

    @Test
    public void backHidesCustomViewThenWalksHistoryThenFinishes() {
        // A custom view is shown in the WebView's own container. Even with history available, the
        // first back press only hides that view, so goBack is still called 0 times.
        View video = new View(activity);
        boolean[] hidden = {false};
        shadowWebView.getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        assertSame(webView.getParent(), video.getParent());
        shadowWebView.setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(hidden[0]);
        assertNull(activity.customView);
        assertNull(video.getParent());
        assertEquals(0, shadowWebView.getGoBackInvocations());

        // The second press steps back through history once. With no history left, the third press
        // finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowWebView.setCanGoBack(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());

        // A new activity with finishOnBack forced to true finishes on back even though history is
        // available, so the flag wins over goBack.
        MainActivity fresh = start();
        fresh.finishOnBack = true;
        shadowOf(fresh.getWebView()).setCanGoBack(true);
        fresh.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(fresh.isFinishing());
    }

    @Test
    public void downloadsHttpUrlsAndHandsBlobsToThePage() {
        // The name is expected to come from Content-Disposition when it is given (report.pdf), and
        // otherwise from the last part of the URL path (photo.jpg).
        shadowWebView.getDownloadListener().onDownloadStart("https://portal.example/get?id=3", "agent",
                "attachment; filename=\"report.pdf\"", "application/pdf", 10);
        shadowWebView.getDownloadListener().onDownloadStart("https://portal.example/photo.jpg", "agent", null, "image/jpeg", 10);
        assertEquals(2, downloads.getRequestCount());
        assertTrue(savedAs(0).endsWith("/Download/report.pdf"));
        assertTrue(savedAs(1).endsWith("/Download/photo.jpg"));
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
                shadowOf(downloads.getRequest(1)).getNotificationVisibility());
        // The latest toast belongs to the second download.
        assertEquals("Downloading photo.jpg", ShadowToast.getTextOfLatestToast());

        // DownloadManager accepts only http and https, and the request count stays at 2. Instead,
        // the page's window.__codeloveSave is called with the URL as a quoted string, with its
        // slashes and quote escaped, and an empty second argument. The && guard turns the call
        // into nothing when the page hasn't defined the function.
        shadowWebView.getDownloadListener().onDownloadStart("blob:https://portal.example/5f\"x", "agent", null, "text/plain", 10);
        assertEquals(2, downloads.getRequestCount());
        assertEquals("window.__codeloveSave && window.__codeloveSave(\"blob:https:\\/\\/portal.example\\/5f\\\"x\", '')",
                shadowWebView.getLastEvaluatedJavascript());
    }

    @Test
    public void pageSavesThroughTheAndroidBridge() throws Exception {
        Object bridge = shadowWebView.getJavascriptInterface("Android");
        Method save = bridge.getClass().getMethod("save", String.class, String.class);
        save.setAccessible(true);
        // A URL saved through the bridge becomes one download request for that exact URI, named by
        // the second argument.
        save.invoke(bridge, "https://portal.example/files/7", "notes.txt");
        assertEquals("https://portal.example/files/7", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertTrue(savedAs(0).endsWith("/Download/notes.txt"));

        // Built directly with an empty signature; a null url is expected to throw
        // NullPointerException.
        ToastBridge direct = new ToastBridge(2, activity, MainActivity.class, "save", "", 0, 0);
        assertThrows(NullPointerException.class, () -> direct.invoke(null, "notes.txt"));
    }

    @Test
    public void keepsAllowedHostsAndOpensOthersOutside() {
        // A link to the same host stays in the WebView and starts nothing. A link to another host
        // returns true and starts an ACTION_VIEW intent that carries the URL as its data.
        assertFalse(shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://portal.example/a"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://other.example/b"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://other.example/b", opened.getDataString());

        // The allowed list holds only portal.example and rejects any change.
        List hosts = (List) new AllowedHostsProvider().get();
        assertEquals(List.of("portal.example"), hosts);
        assertThrows(UnsupportedOperationException.class, () -> hosts.add("other.example"));
    }

    @Test
    public void loadsInterstitialBehindConsent() {
        // With an ad already stored, running action 1 again is expected to leave interstitialAd
        // null once the main looper has run its queued work.
        AdManager adManager = activity.adManager;
        adManager.interstitialAd = new qc();
        new ActionRunner(activity, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(adManager.interstitialAd);

        // Calling the loader directly with an AdLoadListener stores an ad, but only after the
        // posted answer runs on the idled looper.
        p8.a(activity, "interstitial", new AdRequestWrapper(new AdRequestOptions(0)), new AdLoadListener(adManager));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(adManager.interstitialAd);

        // Making a second AdManager is expected to keep the same ConsentManager.instance, so
        // consent is set up once per process.
        ConsentManager consent = ConsentManager.instance;
        new AdManager(activity, adManager.container, webView);
        assertSame(consent, ConsentManager.instance);
    }
}
