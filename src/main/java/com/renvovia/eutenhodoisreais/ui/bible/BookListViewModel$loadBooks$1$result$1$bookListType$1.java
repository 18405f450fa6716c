package com.renvovia.eutenhodoisreais.ui.bible;

import com.google.gson.reflect.TypeToken;
import com.renvovia.eutenhodoisreais.data.BookData;

import java.util.List;

/**
 * Gson TypeToken subclass that keeps the element type when deserializing a JSON array into
 * BookData objects.
 */
public final class BookListViewModel$loadBooks$1$result$1$bookListType$1 extends TypeToken<List<? extends BookData>> {}
