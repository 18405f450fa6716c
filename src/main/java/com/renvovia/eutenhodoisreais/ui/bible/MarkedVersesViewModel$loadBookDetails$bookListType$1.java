package com.renvovia.eutenhodoisreais.ui.bible;

import com.google.gson.reflect.TypeToken;
import com.renvovia.eutenhodoisreais.data.Book;

import java.util.List;

/**
 * Gson TypeToken subclass that keeps the element type when deserializing a JSON array into Book
 * objects.
 */
public final class MarkedVersesViewModel$loadBookDetails$bookListType$1 extends TypeToken<List<? extends Book>> {}
