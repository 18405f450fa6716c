/*
 * Pairs a book row's root layout with its name TextView; the caller supplies both views, since
 * nothing here inflates or looks views up.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of one list row, found by the adapter that inflates it.
 */
public final class ItemBookBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textViewBookName;

  public ItemBookBinding(@NonNull LinearLayout root, @NonNull TextView textViewBookName) {
    this.root = root;
    this.textViewBookName = textViewBookName;
  }
}
