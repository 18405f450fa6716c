/*
 * Holds the root LinearLayout and the three TextViews of item_notification, so callers reach the
 * title, body and date without repeated lookups. inflate builds the view tree and hands it to
 * bind. bind finds the children by id and fails at once if any is absent. getRoot returns the root
 * for adding to a list or parent.
 */
package com.renvovia.eutenhodoisreais.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renvovia.eutenhodoisreais.R;

/**
 * Binds item_notification.xml.
 */
public final class ItemNotificationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textNotificationTitle;

  @NonNull
  public final TextView textNotificationBody;

  @NonNull
  public final TextView textNotificationDate;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView textNotificationTitle, @NonNull TextView textNotificationBody, @NonNull TextView textNotificationDate) {
    this.rootView = rootView;
    this.textNotificationTitle = textNotificationTitle;
    this.textNotificationBody = textNotificationBody;
    this.textNotificationDate = textNotificationDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params and the adding
    // happens below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    TextView textNotificationTitle = ViewBindings.findChildViewById(rootView, R.id.text_notification_title);
    TextView textNotificationBody = ViewBindings.findChildViewById(rootView, R.id.text_notification_body);
    TextView textNotificationDate = ViewBindings.findChildViewById(rootView, R.id.text_notification_date);
    // All three views are required: one missing id aborts with a NullPointerException naming the
    // layout, rather than returning a half-filled binding. The cast below also needs the root to
    // be a LinearLayout.
    if (textNotificationTitle == null || textNotificationBody == null || textNotificationDate == null) {
      throw new NullPointerException("Missing required view in item_notification");
    }
    return new ItemNotificationBinding((LinearLayout) rootView, textNotificationTitle, textNotificationBody, textNotificationDate);
  }
}
