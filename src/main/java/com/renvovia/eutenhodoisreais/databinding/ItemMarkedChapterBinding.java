/*
 * bind does no id lookup at all; its only check is the cast, which throws ClassCastException if
 * the view passed in is not a TextView.
 */
package com.renvovia.eutenhodoisreais.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binds item_marked_chapter.xml, whose root is the TextView itself.
 */
public final class ItemMarkedChapterBinding {
  @NonNull
  private final TextView rootView;

  private ItemMarkedChapterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkedChapterBinding bind(@NonNull View rootView) {
    return new ItemMarkedChapterBinding((TextView) rootView);
  }
}
