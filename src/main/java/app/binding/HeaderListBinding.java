package app.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Pairs a list and toolbar with an empty-state header. That header comes from
 * EmptyStateBinding.bind, which throws if one of its views is missing.
 */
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
}
