/*
 * Binds the empty-state layout, a LinearLayout holding an icon, a title and a message, and fails
 * fast with the missing view's resource name when any of the three is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvovia.eutenhodoisreais.R;

import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding {
  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final LinearLayout rootLayout;

  public EmptyStateBinding(@NonNull LinearLayout rootLayout, @NonNull TextView emptyMessage,
      @NonNull TextView emptyTitle) {
    this.rootLayout = rootLayout;
    this.emptyMessage = emptyMessage;
    this.emptyTitle = emptyTitle;
  }

  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break out of the labeled block reports exactly
    // the view that was not found.
    missingId: {
      id = R.id.empty_icon;
      // The icon must exist, but it is not stored in the binding.
      ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new EmptyStateBinding((LinearLayout) rootView, emptyMessage, emptyTitle);
    }
    // getResourceName turns the integer ID into its package:type/name form, so a missing title
    // reports the empty_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
