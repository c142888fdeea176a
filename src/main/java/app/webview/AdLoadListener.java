/*
 * Takes the result of a p8 ad load and writes it into the AdManager it was given. Both outcomes
 * overwrite interstitialAd, so a failed load also discards any ad kept from an earlier load, and
 * the error text is dropped.
 */
package app.webview;

import com.google.android.gms.internal.ads.p8;
import com.google.android.gms.internal.ads.qc;

/**
 * Keeps the answer of an interstitial load in its AdManager: the ad, or null when the load fails.
 */
public final class AdLoadListener extends p8.LoadCallback {
    public final AdManager manager;

    public AdLoadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(qc ad) {
        manager.interstitialAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        manager.interstitialAd = null;
    }
}
