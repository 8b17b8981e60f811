/*
 * Stand-in for com.google.firebase.functions.FirebaseFunctions (Cloud Functions for Firebase
 * client), written for this app (Trigger Watch) from its callers. No server is called: the two
 * callable functions the app uses, userVoting and recountMovies, run in this process against the
 * Realtime Database stand-in (see HttpsCallableReference).
 */
package com.google.firebase.functions;

public class FirebaseFunctions {

    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
