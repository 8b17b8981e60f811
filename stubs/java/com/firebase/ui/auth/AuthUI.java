/*
 * Plain stand-in for FirebaseUI's com.firebase.ui.auth.AuthUI, written for this app (Trigger Watch)
 * from its callers. No identity provider (Google, Facebook, Twitter, email, phone) and no Firebase
 * service is contacted: the sign-in intent opens StandInSignInActivity, a small local form, and
 * signOut just clears the in-memory user of the FirebaseAuth stand-in.
 */
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

public class AuthUI {

    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /**
     * Signs the current user out right away and returns an already completed task; its listeners
     * run on the main thread as usual for Task.
     */
    public Task<Void> signOut(Context context) {
        FirebaseAuth.signInForStandIn(null, null, null);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** One offered provider; only its provider id is kept, to be shown on the stand-in screen. */
    public static class IdpConfig {
        private final String providerId;

        IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public static class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }

        public static class FacebookBuilder {
            public IdpConfig build() {
                return new IdpConfig("facebook.com");
            }
        }

        public static class TwitterBuilder {
            public IdpConfig build() {
                return new IdpConfig("twitter.com");
            }
        }

        public static class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig("password");
            }
        }

        public static class PhoneBuilder {
            public IdpConfig build() {
                return new IdpConfig("phone");
            }
        }
    }

    public static class SignInIntentBuilder {
        private int theme;
        private final List<IdpConfig> providers = new ArrayList<>();

        SignInIntentBuilder() {
        }

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        /**
         * An explicit intent for StandInSignInActivity in the running app. The app's package comes
         * from FirebaseApp.initializeApp's context, or else from the running application.
         */
        public Intent build() {
            String[] ids = new String[providers.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = providers.get(i).providerId;
            }
            return new Intent()
                    .setClassName(appContext().getPackageName(), StandInSignInActivity.class.getName())
                    .putExtra(StandInSignInActivity.EXTRA_THEME, theme)
                    .putExtra(StandInSignInActivity.EXTRA_PROVIDERS, ids);
        }

        private static Context appContext() {
            FirebaseApp app = FirebaseApp.getInstance();
            if (app != null) {
                return app.getApplicationContext();
            }
            try {
                // The real AuthUI needs an initialized FirebaseApp, which the real SDK sets up by
                // itself at process start; this stand-in falls back to the running application.
                return (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(
                        "Call FirebaseApp.initializeApp(context) before building the sign-in intent", e);
            }
        }
    }
}
