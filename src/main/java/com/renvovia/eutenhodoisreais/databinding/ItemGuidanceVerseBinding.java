/*
 * Binds a row with a single verse-reference TextView. inflate creates the row and can add it to
 * the parent, while bind wraps an existing row and checks that the view is present.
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
 * Binds item_guidance_verse.xml.
 */
public final class ItemGuidanceVerseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewVerseReference;

  private ItemGuidanceVerseBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewVerseReference) {
    this.rootView = rootView;
    this.textViewVerseReference = textViewVerseReference;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidanceVerseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root parameters that
    // match that parent, so the row keeps its XML width and height even when it is added later.
    View root = inflater.inflate(R.layout.item_guidance_verse, parent, false);
    if (attachToParent) {
      // Attaching here, rather than through the inflater, keeps root as the row view instead of
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidanceVerseBinding bind(@NonNull View rootView) {
    TextView textViewVerseReference = ViewBindings.findChildViewById(rootView, R.id.text_view_verse_reference);
    if (textViewVerseReference == null) {
      throw new NullPointerException("Missing required view in item_guidance_verse");
    }
    return new ItemGuidanceVerseBinding((LinearLayout) rootView, textViewVerseReference);
  }
}
