/*
 * Binds activity_bible, a RelativeLayout holding a content area, four CardItemBinding cards, a
 * progress bar, a list, a text input and a toolbar. inflate builds the tree with no parent, looks
 * up every view by ID and passes the results straight to the constructor, which stores them and
 * keeps the root in a private field. The four getters expose the cards' root views as buttons. The
 * argument order in inflate decides which card each getter returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovia.eutenhodoisreais.R;

import com.renvovia.eutenhodoisreais.databinding.CardItemBinding;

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
    // The root is kept here, so getRoot does not depend on another view's parent, as it does in
    // the list bindings.
    this.rootView = rootLayout;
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

  /**
   * Assigned only by the constructor; getRoot returns it.
   */
  private RelativeLayout rootView;

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // The four cards are the Bible screen's buttons, in layout order.
  @NonNull
  public View getNewTestamentButton() {
    // firstInclude is bound from card_new_testament, so this returns that card's root view.
    return firstInclude.getRoot();
  }

  @NonNull
  public View getOldTestamentButton() {
    return secondInclude.getRoot();
  }

  @NonNull
  public View getBtnContinueReading() {
    return thirdInclude.getRoot();
  }

  @NonNull
  public View getBtnReadingPlans() {
    return fourthInclude.getRoot();
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_bible, null, false);
    // Card arguments follow the constructor's order, first, fourth, second, third:
    // card_new_testament, card_reading_plans, card_old_testament, card_continue_reading.
    // Reordering these calls would change which card each getter returns. The root must be a
    // RelativeLayout, or the cast throws ClassCastException.
    return new MainScreenBinding((RelativeLayout) root,
        ViewBindings.findChildViewById(root, R.id.content_layout),
        CardItemBinding.bind(ViewBindings.findChildViewById(root, R.id.card_new_testament)),
        CardItemBinding.bind(ViewBindings.findChildViewById(root, R.id.card_reading_plans)),
        CardItemBinding.bind(ViewBindings.findChildViewById(root, R.id.card_old_testament)),
        CardItemBinding.bind(ViewBindings.findChildViewById(root, R.id.card_continue_reading)),
        ViewBindings.findChildViewById(root, R.id.progress_bar),
        ViewBindings.findChildViewById(root, R.id.recycler_view),
        ViewBindings.findChildViewById(root, R.id.input_layout),
        ViewBindings.findChildViewById(root, R.id.input_edit_text),
        ViewBindings.findChildViewById(root, R.id.toolbar));
  }
}
