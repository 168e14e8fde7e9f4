package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Firebase Analytics, which is not served here: events are dropped.
 */
public class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    /**
     * getInstance gives a new object on each call, unlike Firebase, which gives one shared
     * instance.
     */
    public void logEvent(String name, Bundle params) {
    }
}
