/*
 * Inflates the list screen's layout without a parent, finds the search EditText and the
 * RecyclerView by id, and keeps them with the LinearLayout root that getRoot returns.
 */
package com.renvovia.eutenhodoisreais.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renvovia.eutenhodoisreais.R;

/**
 * Binds activity_hymn_list.xml: a search box above the hymn list.
 */
public final class ActivityHymnListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityHymnListBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHymnListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_hymn_list, null, false);
    EditText searchInput = ViewBindings.findChildViewById(root, R.id.search_input);
    // The lookup searches the whole tree below the root, so the view may sit at any depth.
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    // If either id is absent from the layout, inflation aborts with a NullPointerException that
    // names the layout.
    if (searchInput == null || recyclerView == null) {
      throw new NullPointerException("Missing required view in activity_hymn_list");
    }
    // The cast requires the layout's top element to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new ActivityHymnListBinding((LinearLayout) root, searchInput, recyclerView);
  }
}
