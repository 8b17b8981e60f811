/*
 * Plain stand-in for com.crashlytics.android.Crashlytics, written for this app (Trigger Watch)
 * from its callers: a kit that can be constructed and handed to Fabric.with. No crash is recorded
 * or reported and no Crashlytics service is contacted.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public Crashlytics() {
    }
}
