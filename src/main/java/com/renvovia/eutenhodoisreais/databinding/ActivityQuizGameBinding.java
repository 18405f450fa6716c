/*
 * Inflates the quiz play screen and finds the score and question TextViews plus four option
 * Buttons by id, returning them with the LinearLayout root. The options are separate fields rather
 * than a list, so code that treats them alike must name option1 to option4 one by one.
 */
package com.renvovia.eutenhodoisreais.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.renvovia.eutenhodoisreais.R;

/**
 * Binds activity_quiz_game.xml: the score line, the question and four option buttons.
 */
public final class ActivityQuizGameBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final Button option1;

  @NonNull
  public final Button option2;

  @NonNull
  public final Button option3;

  @NonNull
  public final Button option4;

  private ActivityQuizGameBinding(@NonNull LinearLayout rootView, @NonNull TextView scoreText,
      @NonNull TextView questionText, @NonNull Button option1, @NonNull Button option2,
      @NonNull Button option3, @NonNull Button option4) {
    this.rootView = rootView;
    this.scoreText = scoreText;
    this.questionText = questionText;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the XML root's layout parameters are not applied here.
    View root = inflater.inflate(R.layout.activity_quiz_game, null, false);
    TextView scoreText = ViewBindings.findChildViewById(root, R.id.score_text);
    TextView questionText = ViewBindings.findChildViewById(root, R.id.question_text);
    Button option1 = ViewBindings.findChildViewById(root, R.id.option1);
    Button option2 = ViewBindings.findChildViewById(root, R.id.option2);
    Button option3 = ViewBindings.findChildViewById(root, R.id.option3);
    Button option4 = ViewBindings.findChildViewById(root, R.id.option4);
    // Six lookups share one check: any absent id throws a NullPointerException that names the
    // layout but not the id.
    if (scoreText == null || questionText == null || option1 == null || option2 == null
        || option3 == null || option4 == null) {
      throw new NullPointerException("Missing required view in activity_quiz_game");
    }
    // All four options share the Button type, so swapping arguments here would still compile but
    // would silently change which button is option1.
    return new ActivityQuizGameBinding((LinearLayout) root, scoreText, questionText, option1,
        option2, option3, option4);
  }
}
