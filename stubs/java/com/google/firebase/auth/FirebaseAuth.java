/*
 * Plain stand-in for com.google.firebase.auth.FirebaseAuth, written for this app (Trigger Watch)
 * from its callers. No Firebase Authentication service is contacted: the signed-in user lives in
 * memory only (it does not survive a process restart) and is set by the stand-in sign-in screen
 * (com.firebase.ui.auth.StandInSignInActivity), by the AuthUI stand-in's signOut, or by tests through
 * {@link #signInForStandIn}.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    /** Told about the current state once when registered and again after every sign-in/out. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final CopyOnWriteArrayList<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when signed out. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Registers the listener and schedules one call with the current state. Calls are always posted
     * to the main looper (also when registering from the main thread), and a listener removed before
     * its call runs is not called.
     */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * The stand-in's own entry (not part of the Firebase API), used by the stand-in sign-in screen,
     * the AuthUI stand-in's signOut and tests: signs the given user in, replacing any current one,
     * or signs out when uid is null (name and email are then ignored). The new user is visible to
     * getCurrentUser() immediately; every registered AuthStateListener is then called on the main
     * looper.
     */
    public static void signInForStandIn(String uid, String name, String email) {
        INSTANCE.currentUser = uid == null ? null : new FirebaseUser(uid, name, email);
        for (AuthStateListener listener : INSTANCE.listeners) {
            INSTANCE.post(listener);
        }
    }

    private void post(final AuthStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onAuthStateChanged(FirebaseAuth.this);
                }
            }
        });
    }
}
