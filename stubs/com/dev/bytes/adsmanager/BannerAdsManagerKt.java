package com.dev.bytes.adsmanager;

import android.widget.FrameLayout;

/**
 * Stand-in for the ads library, which is not served here: banners stay empty.
 */
public class BannerAdsManagerKt {
    public static void loadBannerAd(FrameLayout container, BannerPlacements placement) {
    }
}
