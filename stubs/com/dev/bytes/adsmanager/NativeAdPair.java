package com.dev.bytes.adsmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Stand-in for the ads library, which is not served here: a loaded placeholder native ad, shown by
 * inflating the layout it is given into its container.
 */
public class NativeAdPair {
    public NativeAdPair(Object nativeAd, Object otherNativeAd) {
    }

    public void populate(Context context, int layoutId, FrameLayout container) {
        container.removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, container, true);
    }
}
