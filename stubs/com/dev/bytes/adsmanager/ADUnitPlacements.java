package com.dev.bytes.adsmanager;

/**
 * Stand-in for the ads library, which is not served here: the ad slots the app asks for.
 */
public enum ADUnitPlacements {
    SPLASH_INTER_AD,
    CAMS_NATIVE_AD
}
