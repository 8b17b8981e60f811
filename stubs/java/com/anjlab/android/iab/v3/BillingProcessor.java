/*
 * Plain stand-in for com.anjlab.android.iab.v3.BillingProcessor (Android In-App Billing v3
 * library), written for this app (Trigger Watch) from its callers. Google Play Billing is not
 * contacted and nothing is ever bought: it always answers unpaid. initialize() reports
 * onBillingInitialized, purchase() reports onBillingError and never a purchase, consumePurchase and
 * handleActivityResult return false. Callbacks are posted to the main looper. There is no setting
 * that makes it report a purchase; test code may subclass it and use the protected handler.
 */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class BillingProcessor {

    /** Error code reported for every purchase: Google Play's "billing unavailable" response (3). */
    public static final int BILLING_UNAVAILABLE = 3;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    /** The caller's handler, given to the constructor. */
    protected final IBillingHandler handler;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The license key is not used; no purchase signature is checked because none is made. */
    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /** Reports onBillingInitialized on the main looper. */
    public void initialize() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onBillingInitialized();
            }
        });
    }

    /** Starts nothing; reports onBillingError(BILLING_UNAVAILABLE, null) on the main looper. */
    public boolean purchase(Activity activity, final String productId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onBillingError(BILLING_UNAVAILABLE, null);
            }
        });
        return false;
    }

    /** Nothing was bought, so nothing is consumed. */
    public boolean consumePurchase(String productId) {
        return false;
    }

    /** No billing flow is ever started, so no result is handled here. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
