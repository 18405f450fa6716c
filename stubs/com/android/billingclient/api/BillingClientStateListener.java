// Stand-in for Google Play Billing's connection listener (com.android.billingclient.api).
package com.android.billingclient.api;

public interface BillingClientStateListener {
  void onBillingServiceDisconnected();

  void onBillingSetupFinished(BillingResult billingResult);
}
