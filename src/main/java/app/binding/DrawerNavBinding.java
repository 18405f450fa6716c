/*
 * Holds typed references to the views of the activity_home layout, whose root is a DrawerLayout:
 * five CardItemBinding cards, one CardRewardedAdBinding, the navigation view, two text views and a
 * toolbar. inflate creates the layout with no parent and hands it to bind, which looks up each
 * view by ID and passes them all to the constructor. Callers then reach the views through the
 * public fields or through the named getters, which return those same field values. No field
 * changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.renvovia.eutenhodoisreais.R;

import com.renvovia.eutenhodoisreais.databinding.CardItemBinding;
import com.renvovia.eutenhodoisreais.databinding.CardRewardedAdBinding;

public final class DrawerNavBinding {
  @NonNull
  public final CardItemBinding includeA;

  @NonNull
  public final CardItemBinding includeB;

  @NonNull
  public final CardItemBinding includeC;

  @NonNull
  public final CardItemBinding includeD;

  @NonNull
  public final CardItemBinding includeE;

  @NonNull
  public final CardRewardedAdBinding navHeader;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleView;

  // The root layout is accepted but not kept.
  public DrawerNavBinding(@NonNull DrawerLayout rootLayout, @NonNull CardItemBinding includeA,
      @NonNull CardItemBinding includeB, @NonNull CardItemBinding includeC,
      @NonNull CardItemBinding includeD, @NonNull CardItemBinding includeE,
      @NonNull CardRewardedAdBinding navHeader, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationView, @NonNull TextView subtitleView,
      @NonNull TextView titleView, @NonNull MaterialToolbar toolbar) {
    this.includeA = includeA;
    this.includeB = includeB;
    this.includeC = includeC;
    this.includeD = includeD;
    this.includeE = includeE;
    this.navHeader = navHeader;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    // Because bind passes text_verse_of_the_day tenth and ref_verse_of_the_day eleventh,
    // subtitleView holds the verse text and titleView holds its reference.
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  // activity_home's root is the drawer itself, so drawerLayout doubles as the root.
  @NonNull
  public DrawerLayout getRoot() {
    return drawerLayout;
  }

  // The names HomeActivity uses for the fields above.
  @NonNull
  public NavigationView getNavView() {
    return navigationView;
  }

  @NonNull
  public CardItemBinding getCardLerBiblia() {
    // bind fills includeA from card_ler_biblia, and includeB to includeE follow the same order:
    // card_hinarios, card_quiz, card_cristao_na_rede, card_ajustes.
    return includeA;
  }

  @NonNull
  public CardItemBinding getCardHinarios() {
    return includeB;
  }

  @NonNull
  public CardItemBinding getCardQuiz() {
    return includeC;
  }

  @NonNull
  public CardItemBinding getCardCristaoNaRede() {
    return includeD;
  }

  @NonNull
  public CardItemBinding getCardAjustes() {
    return includeE;
  }

  @NonNull
  public CardRewardedAdBinding getCardRewardedAd() {
    // navHeader is bound from the view with ID card_rewarded_ad.
    return navHeader;
  }

  @NonNull
  public static DrawerNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment the root is left detached, so whoever uses it must add
    // it to a window or parent.
    return bind(inflater.inflate(R.layout.activity_home, null, false));
  }

  @NonNull
  public static DrawerNavBinding bind(@NonNull View rootView) {
    // The root must be a DrawerLayout; any other view type fails here with ClassCastException
    // before any lookup runs.
    DrawerLayout drawer = (DrawerLayout) rootView;
    // The same drawer is passed as both rootLayout and drawerLayout, which is why getRoot can
    // return drawerLayout. Card includes are found with findViewById and the other views with
    // ViewBindings.findChildViewById, and each result goes straight into the constructor.
    return new DrawerNavBinding(drawer,
        CardItemBinding.bind(rootView.findViewById(R.id.card_ler_biblia)),
        CardItemBinding.bind(rootView.findViewById(R.id.card_hinarios)),
        CardItemBinding.bind(rootView.findViewById(R.id.card_quiz)),
        CardItemBinding.bind(rootView.findViewById(R.id.card_cristao_na_rede)),
        CardItemBinding.bind(rootView.findViewById(R.id.card_ajustes)),
        CardRewardedAdBinding.bind(rootView.findViewById(R.id.card_rewarded_ad)),
        drawer,
        ViewBindings.findChildViewById(rootView, R.id.nav_view),
        ViewBindings.findChildViewById(rootView, R.id.text_verse_of_the_day),
        ViewBindings.findChildViewById(rootView, R.id.ref_verse_of_the_day),
        ViewBindings.findChildViewById(rootView, R.id.toolbar));
  }
}
