// Stand-in for Google Play Billing (com.android.billingclient.api.BillingClient). It answers unpaid:
// the connection succeeds, no purchase exists and a launched billing flow never delivers one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public class BillingClient {
  public @interface BillingResponseCode {
    int OK = 0;
  }

  public @interface ProductType {
    String SUBS = "subs";
  }

  private BillingClient() {}

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public void startConnection(BillingClientStateListener listener) {
    // Answers OK at once on the caller's thread; Play Billing binds to its service and answers
    // later.
    listener.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build());
  }

  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      return new BillingClient();
    }
  }
}
