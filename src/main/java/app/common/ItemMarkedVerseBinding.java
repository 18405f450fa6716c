/*
 * Holds a marked-verse row's root, two TextViews and a highlight View, all handed in already
 * found, because this class neither inflates nor searches the view tree.
 */
package app.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of one list row, found by the adapter that inflates it.
 */
public final class ItemMarkedVerseBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textVerseContent;

  @NonNull
  public final TextView textVerseReference;

  @NonNull
  public final View viewHighlightColor;

  public ItemMarkedVerseBinding(@NonNull LinearLayout root, @NonNull TextView textVerseContent, @NonNull TextView textVerseReference, @NonNull View viewHighlightColor) {
    this.root = root;
    this.textVerseContent = textVerseContent;
    this.textVerseReference = textVerseReference;
    this.viewHighlightColor = viewHighlightColor;
  }
}
