/*
 * Binds activity_header_list, a RelativeLayout holding a header, a RecyclerView and a toolbar.
 * Both inflate overloads end in bind, which checks each required view in turn and throws, naming
 * the first one that is missing. The header is itself bound as an EmptyStateBinding, so its inner
 * views are checked in the same pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.renvovia.eutenhodoisreais.R;

public final class HeaderListBinding {
  @NonNull
  public final EmptyStateBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  // The root layout is accepted but not kept.
  public HeaderListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull EmptyStateBinding headerBinding, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /** The root is the list's parent, the RelativeLayout of activity_header_list. */
  @NonNull
  public RelativeLayout getRoot() {
    return (RelativeLayout) recyclerView.getParent();
  }

  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_header_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListBinding bind(@NonNull View rootView) {
    int id = R.id.header;
    View header = ViewBindings.findChildViewById(rootView, id);
    if (header != null) {
      // EmptyStateBinding.bind throws its own error if the header lacks its icon, title or
      // message, and it does so before the list and toolbar are checked.
      EmptyStateBinding headerBinding = EmptyStateBinding.bind(header);
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
          return new HeaderListBinding((RelativeLayout) rootView, headerBinding, recyclerView,
              toolbar);
        }
      }
    }
    // id is the last ID tried, so a header that is found but a missing recycler_view makes the
    // message name recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
