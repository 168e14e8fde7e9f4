package com.dev.bytes.adsmanager;

/**
 * Stand-in for the ads library, which is not served here: the banner slots the app asks for.
 */
public enum BannerPlacements {
    WEATHER_BANNER_AD
}
