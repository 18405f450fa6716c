/*
 * Binds activity_list_toolbar, a RelativeLayout holding a RecyclerView and a toolbar. It has no
 * separate bind method: inflate builds the view tree with no parent and checks both views itself
 * before constructing the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.renvovia.eutenhodoisreais.R;

public final class ListToolbarBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  // The root layout is accepted but not kept.
  public ListToolbarBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /** The root is the list's parent, the RelativeLayout of activity_list_toolbar. */
  @NonNull
  public RelativeLayout getRoot() {
    return (RelativeLayout) recyclerView.getParent();
  }

  @NonNull
  public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_list_toolbar, null, false);
    // Views are checked in order, list first, so id names whichever lookup failed when the error
    // below is built.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
    if (recyclerView != null) {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar != null) {
        return new ListToolbarBinding((RelativeLayout) root, recyclerView, toolbar);
      }
    }
    // For example, a layout without a toolbar produces a message naming the toolbar ID rather than
    // recycler_view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
