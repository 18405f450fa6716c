package com.renvovia.eutenhodoisreais.ui.quiz;

import com.google.gson.reflect.TypeToken;
import com.renvovia.eutenhodoisreais.data.QuizQuestion;

import java.util.List;

/**
 * Gson TypeToken subclass that keeps the element type when deserializing a JSON array into
 * QuizQuestion objects.
 */
public final class QuizGameViewModel$loadQuestions$1$questionListType$1 extends TypeToken<List<? extends QuizQuestion>> {}
