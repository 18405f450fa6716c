package com.renvovia.eutenhodoisreais.ui.home;

import com.google.gson.reflect.TypeToken;
import com.renvovia.eutenhodoisreais.data.VerseReference;

import java.util.List;

/**
 * Gson TypeToken subclass that keeps the element type when deserializing a JSON array into
 * VerseReference objects.
 */
public final class HomeViewModel$loadVerseReferences$type$1 extends TypeToken<List<? extends VerseReference>> {}
