/*
 * Binds a row holding one chapter-number TextView, either by inflate or by bind on an existing
 * view. inflate always goes through bind, so both paths validate the same way.
 */
package com.renvovia.eutenhodoisreais.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renvovia.eutenhodoisreais.R;

/**
 * Binds item_chapter.xml.
 */
public final class ItemChapterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewChapterNumber;

  private ItemChapterBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewChapterNumber) {
    this.rootView = rootView;
    this.textViewChapterNumber = textViewChapterNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout parameters suited to
    // that parent, while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    TextView textViewChapterNumber = ViewBindings.findChildViewById(rootView, R.id.text_view_chapter_number);
    if (textViewChapterNumber == null) {
      throw new NullPointerException("Missing required view in item_chapter");
    }
    return new ItemChapterBinding((LinearLayout) rootView, textViewChapterNumber);
  }
}
