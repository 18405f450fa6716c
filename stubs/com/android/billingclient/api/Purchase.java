// Stand-in for Google Play Billing's purchase (com.android.billingclient.api.Purchase), read from the
// purchase's JSON as the real class is.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
  public @interface PurchaseState {
    int PURCHASED = 1;
    int PENDING = 2;
  }

  private final JSONObject json;

  public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
    this.json = new JSONObject(jsonPurchaseInfo);
  }

  public int getPurchaseState() {
    return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
  }

  public boolean isAcknowledged() {
    return json.optBoolean("acknowledged", true);
  }

  public String getPurchaseToken() {
    return json.optString("purchaseToken", json.optString("token"));
  }

  public List<String> getProducts() {
    // Reads only productId; Play Billing also reads a productIds array.
    return Collections.singletonList(json.optString("productId"));
  }
}
