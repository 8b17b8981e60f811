/*
 * Plain stand-in for io.fabric.sdk.android.Fabric, written for this app (Trigger Watch) from its
 * callers. with() accepts the context and kits and does nothing else; no Fabric or Crashlytics
 * service is contacted and no crash reporting is installed.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static final Fabric INSTANCE = new Fabric();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return INSTANCE;
    }
}
