/*
 * Wraps a card that is already inflated, for instance one included in another layout, and exposes
 * its watch-ad button; it offers only bind and never inflates itself.
 */
package com.renvovia.eutenhodoisreais.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renvovia.eutenhodoisreais.R;

/**
 * Binds card_rewarded_ad.xml: the home card offering a rewarded ad.
 */
public final class CardRewardedAdBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnWatchRewardedAd;

  private CardRewardedAdBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnWatchRewardedAd) {
    this.rootView = rootView;
    this.btnWatchRewardedAd = btnWatchRewardedAd;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRewardedAdBinding bind(@NonNull View rootView) {
    // The button must be a descendant of rootView; a missing id throws a NullPointerException that
    // names the layout.
    Button button = ViewBindings.findChildViewById(rootView, R.id.btn_watch_rewarded_ad);
    if (button == null) {
      throw new NullPointerException("Missing required view in card_rewarded_ad");
    }
    // The view passed in must itself be a MaterialCardView, or the cast throws.
    return new CardRewardedAdBinding((MaterialCardView) rootView, button);
  }
}
