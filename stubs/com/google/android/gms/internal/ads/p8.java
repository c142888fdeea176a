// Stand-in for the ad service's interstitial loader: the ad service is not rebuilt here.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequestWrapper;

public final class p8 {
    // Answers on the main looper: an empty ad unit id fails, as the service refuses it.
    public static void a(Context context, String adUnitId, AdRequestWrapper request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                callback.onAdFailedToLoad("empty ad unit id");
            } else {
                callback.onAdLoaded(new qc());
            }
        });
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(qc ad);

        public abstract void onAdFailedToLoad(String error);
    }
}
