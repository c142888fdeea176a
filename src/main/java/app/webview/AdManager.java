/*
 * Holds the activity, its ad container and its WebView, together with fields for ad load and
 * display state. The constructor obtains the process-wide ConsentManager and reads its consent
 * information. loadAd starts a request, and its results go to an AdLoadListener that holds this
 * manager.
 */
package app.webview;

import android.app.Application;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.codelove.apps.MainActivity;
import com.google.android.gms.internal.ads.p8;
import com.google.android.gms.internal.ads.qc;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdRequestOptions;
import ads.AdRequestWrapper;
import collections.CollectionSizes;
import collections.ListHelper;
import consent.ConsentInformation;
import consent.ConsentManager;
import runtime.Checks;
import text.StringOps;

public final class AdManager {
    public final MainActivity activity;
    public final FrameLayout container;
    public final WebView webView;

    public qc interstitialAd;
    public boolean loading;
    public long lastLoadTime;
    public long retryDelay;
    public long lastShownTime;
    public p8 adLoader;

    public AdManager(MainActivity activity, FrameLayout container, WebView webView) {
        this.activity = activity;
        this.container = container;
        this.webView = webView;

        ConsentManager cm;
        // The class lock makes sure that constructors running at the same time create only one
        // ConsentManager. The manager is built from the Application context, so the shared
        // instance keeps no reference to this activity.
        synchronized (ConsentManager.class) {
            if (ConsentManager.instance == null) {
                Application applicationContext = (Application) activity.getApplicationContext();
                ConsentManager.instance = new ConsentManager(applicationContext);
            }
            cm = ConsentManager.instance;
        }
        ConsentInformation consentInformation = cm.holder.get();
        // The consent information must be non-null here, so construction stops if the holder
        // returns nothing.
        Checks.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        new AtomicBoolean(false);

        Iterable<String> parts = StringOps.split("", new char[]{','});
        ArrayList trimmedParts = new ArrayList<>(CollectionSizes.sizeOrDefault(parts));
        for (String part : parts) {
            trimmedParts.add(StringOps.trim(part).toString());
        }
        ListHelper.unmodifiable(trimmedParts);
    }

    /**
     * Each call builds a new request wrapper, and the listener gets this manager so that callbacks
     * can update the state fields above.
     */
    public final void loadAd() {
        p8.a(
                activity,
                "",
                new AdRequestWrapper(new AdRequestOptions(0)),
                new AdLoadListener(this)
        );
    }
}
