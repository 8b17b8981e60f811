/*
 * Plain stand-in for com.anjlab.android.iab.v3.TransactionDetails (Android In-App Billing v3
 * library), written for this app (Trigger Watch) from its callers, which only name the type. No
 * Google Play Billing service is contacted and the BillingProcessor stand-in never creates one.
 */
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
