/*
 * Holds a row with a header TextView and a body TextView, built from views the caller has already
 * found; VerseSearchViewHolder and HymnViewHolder both use it.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of one list row, found by the adapter that inflates it.
 */
public final class TwoLineItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView bodyText;

  public TwoLineItemBinding(@NonNull LinearLayout root, @NonNull TextView headerText, @NonNull TextView bodyText) {
    this.root = root;
    this.headerText = headerText;
    this.bodyText = bodyText;
  }
}
