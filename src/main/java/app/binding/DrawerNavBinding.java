package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import card.CardItemBinding;
import card.CardRewardedAdBinding;

/**
 * Binds a drawer screen: five card includes, a rewarded-ad header card, the navigation view, a
 * toolbar and two text views.
 */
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
    // The root and drawerLayout are both DrawerLayout, and only the second is stored. The five
    // includes share one type, as do title and subtitle, so swapped arguments compile silently.
    this.includeA = includeA;
    this.includeB = includeB;
    this.includeC = includeC;
    this.includeD = includeD;
    this.includeE = includeE;
    this.navHeader = navHeader;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }
}
