package com.renvovia.eutenhodoisreais.ui.bible;

import com.google.gson.reflect.TypeToken;
import com.renvovia.eutenhodoisreais.data.VerseReference;

import java.util.List;

/**
 * Gson TypeToken subclass that keeps the element type when deserializing a JSON array of
 * VerseReference.
 */
public final class WordOfDayViewModel$1$1$type$1 extends TypeToken<List<? extends VerseReference>> {}
