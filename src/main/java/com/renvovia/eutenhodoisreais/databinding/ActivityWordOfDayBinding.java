/*
 * Inflates its layout with no parent and finds five descendants by id: a MaterialCardView, a
 * ProgressBar, the reference and verse TextViews and a refresh Button. It keeps them next to the
 * LinearLayout root.
 */
package com.renvovia.eutenhodoisreais.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renvovia.eutenhodoisreais.R;

/**
 * Binds activity_word_of_day.xml.
 */
public final class ActivityWordOfDayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final TextView verseText;

  private ActivityWordOfDayBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card,
      @NonNull ProgressBar progressBar, @NonNull TextView referenceText,
      @NonNull Button refreshButton, @NonNull TextView verseText) {
    this.rootView = rootView;
    this.card = card;
    this.progressBar = progressBar;
    this.referenceText = referenceText;
    this.refreshButton = refreshButton;
    this.verseText = verseText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordOfDayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are ignored until it is attached.
    View root = inflater.inflate(R.layout.activity_word_of_day, null, false);
    // Each lookup searches only below the root, so a child may sit inside the card at any depth.
    MaterialCardView card = ViewBindings.findChildViewById(root, R.id.card);
    ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
    TextView referenceText = ViewBindings.findChildViewById(root, R.id.reference_text);
    Button refreshButton = ViewBindings.findChildViewById(root, R.id.refresh_button);
    TextView verseText = ViewBindings.findChildViewById(root, R.id.verse_text);
    // Every id is required; a failure reports only the layout name, not which view was missing.
    if (card == null || progressBar == null || referenceText == null || refreshButton == null
        || verseText == null) {
      throw new NullPointerException("Missing required view in activity_word_of_day");
    }
    // The argument order follows the private constructor, and the root must be a LinearLayout or
    // the cast throws.
    return new ActivityWordOfDayBinding((LinearLayout) root, card, progressBar, referenceText,
        refreshButton, verseText);
  }
}
