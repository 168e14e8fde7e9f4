/*
 * Sets up the process-wide Firebase analytics handle at startup and starts loading the splash
 * interstitial ad. The loaded ad pair is kept on this instance once the loader's callback fires.
 * Until then globalInterAdPair stays null, so readers must handle null.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams;

import androidx.multidex.MultiDexApplication;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.dev.bytes.adsmanager.InterAdPair;
import com.dev.bytes.adsmanager.InterAdsManagerKt;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Application extends MultiDexApplication {
    private static Application mApp;

    public static FirebaseAnalytics mFirebaseAnalytics;

    public static FirebaseAnalytics getFireBaseInstance() {
        return mFirebaseAnalytics;
    }

    public InterAdPair globalInterAdPair = null;


    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mApp = this;

        InterAdsManagerKt.loadInterstitialAd(this,
                ADUnitPlacements.SPLASH_INTER_AD,
                true,
                globalInterAdPair -> {
                    // The callback's interface expects a return value, so null is returned after
                    // the pair is stored.
                    this.globalInterAdPair = globalInterAdPair;
                    return null;
                }, null, null);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Clears the static reference that onCreate set.
        mApp = null;
    }
}
