package com.dev.bytes.adsmanager;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the ads library, which is not served here: every native load hands a placeholder
 * ad to its callback at once.
 */
public class NativeAdsManagerKt {
    public static void loadNativeAd(Context context, Object container, int layoutId, ADUnitPlacements placement,
                                    boolean reload, Function1<Object, Unit> onLoaded, Object onFailed,
                                    Object onClicked, Object onImpression) {
        onLoaded.invoke(new Object());
    }
}
