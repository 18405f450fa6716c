/*
 * Holds a day row's root, a status ImageView and a reference TextView, all found by the caller,
 * since the class neither inflates nor searches the hierarchy.
 */
package app.shared;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of one list row, found by the adapter that inflates it.
 */
public final class ItemReadingDayBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView iconCompletedStatus;

  @NonNull
  public final TextView textReadingReference;

  public ItemReadingDayBinding(@NonNull LinearLayout root, @NonNull ImageView iconCompletedStatus, @NonNull TextView textReadingReference) {
    this.root = root;
    this.iconCompletedStatus = iconCompletedStatus;
    this.textReadingReference = textReadingReference;
  }
}
