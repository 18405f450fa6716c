/*
 * Inflates a FrameLayout screen holding a progress bar, a RecyclerView and an included empty-state
 * view. The included view is wrapped through EmptyStateBinding.bind, so callers reach it as a
 * binding rather than as a bare View.
 */
package com.renvovia.eutenhodoisreais.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.EmptyStateBinding;

import com.renvovia.eutenhodoisreais.R;

/**
 * Binds activity_marked_verses.xml.
 */
public final class ActivityMarkedVersesBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMarkedVersesBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateBinding emptyState, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkedVersesBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_marked_verses, null, false);
    // Kept as a plain View here; it becomes a binding only after the null check below, so bind is
    // never handed null.
    View emptyState = ViewBindings.findChildViewById(root, R.id.empty_state);
    ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    // All three views must exist; one missing id aborts with a NullPointerException that names the
    // layout.
    if (emptyState == null || progressBar == null || recyclerView == null) {
      throw new NullPointerException("Missing required view in activity_marked_verses");
    }
    // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
    return new ActivityMarkedVersesBinding((FrameLayout) root, EmptyStateBinding.bind(emptyState),
        progressBar, recyclerView);
  }
}
