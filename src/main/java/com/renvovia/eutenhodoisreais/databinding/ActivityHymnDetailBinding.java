/*
 * Inflates a detail layout without a parent and looks up its title and stanza TextViews by id. It
 * returns both with the ScrollView root, which getRoot exposes for display.
 */
package com.renvovia.eutenhodoisreais.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.renvovia.eutenhodoisreais.R;

/**
 * Binds activity_hymn_detail.xml: a hymn's title and its stanzas.
 */
public final class ActivityHymnDetailBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView stanzasText;

  private ActivityHymnDetailBinding(@NonNull ScrollView rootView, @NonNull TextView titleText,
      @NonNull TextView stanzasText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.stanzasText = stanzasText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHymnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout parameters are dropped; the container it is
    // attached to provides new ones.
    View root = inflater.inflate(R.layout.activity_hymn_detail, null, false);
    TextView titleText = ViewBindings.findChildViewById(root, R.id.hymn_title);
    TextView stanzasText = ViewBindings.findChildViewById(root, R.id.hymn_stanzas);
    // A missing id fails here, with the layout's name, rather than later on first use.
    if (titleText == null || stanzasText == null) {
      throw new NullPointerException("Missing required view in activity_hymn_detail");
    }
    return new ActivityHymnDetailBinding((ScrollView) root, titleText, stanzasText);
  }
}
