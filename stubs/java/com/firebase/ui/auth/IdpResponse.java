/*
 * Plain stand-in for FirebaseUI's com.firebase.ui.auth.IdpResponse, written for this app (Trigger
 * Watch) from its callers. It reads the result intent of the local StandInSignInActivity; no
 * identity provider or Firebase service is contacted.
 */
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    private final String providerType;

    private IdpResponse(String providerType) {
        this.providerType = providerType;
    }

    /**
     * The response carried by a sign-in result intent, or null when there is none (intent null,
     * sign-in cancelled, or a result that did not come from the sign-in screen).
     */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null) {
            return null;
        }
        String providerType = resultIntent.getStringExtra(StandInSignInActivity.EXTRA_PROVIDER_TYPE);
        return providerType == null ? null : new IdpResponse(providerType);
    }

    /** The provider used, "password" for the stand-in's name-and-email form. */
    public String getProviderType() {
        return providerType;
    }
}
