package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import card.CardItemBinding;

/**
 * Holds the main screen's views in final, non-null fields. Nothing here looks views up, so every
 * view must be passed in already found.
 */
public final class MainScreenBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardItemBinding firstInclude;

  @NonNull
  public final CardItemBinding fourthInclude;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardItemBinding secondInclude;

  @NonNull
  public final CardItemBinding thirdInclude;

  @NonNull
  public final MaterialToolbar toolbar;

  // The root layout is accepted but not kept.
  public MainScreenBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull CardItemBinding firstInclude,
      @NonNull CardItemBinding fourthInclude, @NonNull CardItemBinding secondInclude,
      @NonNull CardItemBinding thirdInclude, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextInputLayout inputLayout,
      @NonNull TextInputEditText inputEditText, @NonNull MaterialToolbar toolbar) {
    // The parameter order differs from the field order. The four card includes share one type, so
    // swapping any two still compiles and binds the wrong card.
    this.contentLayout = contentLayout;
    this.firstInclude = firstInclude;
    this.fourthInclude = fourthInclude;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.secondInclude = secondInclude;
    this.thirdInclude = thirdInclude;
    this.toolbar = toolbar;
  }
}
