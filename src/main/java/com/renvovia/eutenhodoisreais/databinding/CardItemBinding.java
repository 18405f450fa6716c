/*
 * Binds a reusable card with an icon, a title and a subtitle, either by inflating a new card or by
 * wrapping an existing one such as an included layout. inflate always finishes through bind, so
 * both paths run the same checks.
 */
package com.renvovia.eutenhodoisreais.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renvovia.eutenhodoisreais.R;

/**
 * Binds card_item.xml: a card with an icon, a title and a subtitle.
 */
public final class CardItemBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CardItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflater returns the parent rather than the card, and the card
    // is added as the parent's last child.
    View root = inflater.inflate(R.layout.card_item, parent, attachToParent);
    // For example, a parent already holding 3 children receives the card at index 3, which is
    // getChildCount() - 1 after the add.
    return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }

  /** Binds a card_item view, such as an &lt;include&gt; of it found by its id. */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    // All three views must exist below the given root; otherwise a NullPointerException names the
    // layout.
    if (icon == null || subtitle == null || title == null) {
      throw new NullPointerException("Missing required view in card_item");
    }
    return new CardItemBinding((MaterialCardView) rootView, icon, subtitle, title);
  }
}
