/*
 * Plain stand-in for com.google.firebase.auth.FirebaseUser, written for this app (Trigger Watch)
 * from its callers. It is a value holder for the user the stand-in sign-in produced; no Firebase
 * Authentication service is contacted.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String displayName;
    private final String email;

    FirebaseUser(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    /** May be null when no name was given. */
    public String getDisplayName() {
        return displayName;
    }

    /** May be null when no email was given. */
    public String getEmail() {
        return email;
    }
}
