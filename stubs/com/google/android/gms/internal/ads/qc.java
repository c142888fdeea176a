// Stand-in for the ad service's loaded interstitial ad.
package com.google.android.gms.internal.ads;

public final class qc {
}
