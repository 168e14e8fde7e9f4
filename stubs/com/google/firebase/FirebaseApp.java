package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app registry, which is not served here: there is nothing to register.
 */
public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
