package com.dev.bytes.adsmanager;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the ads library, which is not served here: every interstitial load hands a
 * placeholder ad to its callback at once.
 */
public class InterAdsManagerKt {
    public static void loadInterstitialAd(Context context, ADUnitPlacements placement, boolean reload,
                                          Function1<InterAdPair, Unit> onLoaded, Object onFailed, Object onClosed) {
        onLoaded.invoke(new InterAdPair());
    }
}
