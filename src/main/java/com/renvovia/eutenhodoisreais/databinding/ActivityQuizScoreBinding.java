/*
 * Inflates the score screen detached from a parent and exposes its single score TextView beside
 * the LinearLayout root.
 */
package com.renvovia.eutenhodoisreais.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.renvovia.eutenhodoisreais.R;

/**
 * Binds activity_quiz_score.xml: the stored quiz record.
 */
public final class ActivityQuizScoreBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreText;

  private ActivityQuizScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.scoreText = scoreText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizScoreBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_quiz_score, null, false);
    // The id score_text also appears in the game layout; each binding looks it up only within its
    // own inflated tree.
    TextView scoreText = ViewBindings.findChildViewById(root, R.id.score_text);
    // Throws if the layout lacks the view, instead of returning a binding with a null field.
    if (scoreText == null) {
      throw new NullPointerException("Missing required view in activity_quiz_score");
    }
    return new ActivityQuizScoreBinding((LinearLayout) root, scoreText);
  }
}
