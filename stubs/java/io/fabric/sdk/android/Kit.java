/*
 * Plain stand-in for Fabric's io.fabric.sdk.android.Kit, written for this app (Trigger Watch) from
 * its callers: only the type that Fabric.with accepts. No Fabric service is contacted.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
