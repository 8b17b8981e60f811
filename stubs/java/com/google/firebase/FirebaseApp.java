/*
 * Plain stand-in for com.google.firebase.FirebaseApp, written for this app (Trigger Watch) from its
 * callers. No Firebase project is configured and no Google service is contacted: initializing only
 * remembers the application context, which the AuthUI stand-in uses to address its sign-in screen.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static volatile FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Accepts any context and keeps its application context; calling again replaces it. */
    public static FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext();
        FirebaseApp created = new FirebaseApp(app != null ? app : context);
        instance = created;
        return created;
    }

    /** The app set up by {@link #initializeApp}, or null when it has not been called yet. */
    public static FirebaseApp getInstance() {
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
