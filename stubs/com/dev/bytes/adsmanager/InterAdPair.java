package com.dev.bytes.adsmanager;

/**
 * Stand-in for the ads library, which is not served here: a loaded placeholder interstitial.
 */
public class InterAdPair {
}
