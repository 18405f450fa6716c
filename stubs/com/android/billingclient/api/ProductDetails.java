// Stand-in for Google Play Billing's product details (com.android.billingclient.api.ProductDetails).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
  private final String productId;
  private final List<SubscriptionOfferDetails> offers;

  ProductDetails(String productId, String productType) {
    this.productId = productId;
    // Subscriptions get one made-up offer; Play Billing lists those configured for the product.
    this.offers = BillingClient.ProductType.SUBS.equals(productType)
        ? Collections.singletonList(new SubscriptionOfferDetails(productId + ":base"))
        : null;
  }

  public String getProductId() {
    return productId;
  }

  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
    return offers;
  }

  public static final class SubscriptionOfferDetails {
    private final String offerToken;

    SubscriptionOfferDetails(String offerToken) {
      this.offerToken = offerToken;
    }

    public String getOfferToken() {
      return offerToken;
    }
  }
}
