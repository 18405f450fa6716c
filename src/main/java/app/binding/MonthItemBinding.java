/*
 * Binds item_month, a LinearLayout row with one month-name TextView, and checks that the text view
 * exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvovia.eutenhodoisreais.R;

import androidx.viewbinding.ViewBindings;

public final class MonthItemBinding {
  @NonNull
  public final TextView monthNameView;

  @NonNull
  public final LinearLayout rootLayout;

  public MonthItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView monthNameView) {
    this.rootLayout = rootLayout;
    this.monthNameView = monthNameView;
  }

  @NonNull
  public static MonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent only supplies layout params; the row is not attached, so the caller must attach
    // it.
    View root = inflater.inflate(R.layout.item_month, parent, false);
    int id = R.id.text_view_month_name;
    TextView monthNameView = (TextView) ViewBindings.findChildViewById(root, id);
    // A missing text view fails here with its resource name rather than later, on first use.
    if (monthNameView == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MonthItemBinding((LinearLayout) root, monthNameView);
  }
}
