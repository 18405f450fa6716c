package com.renvovia.eutenhodoisreais.ui.bible;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Gson TypeToken subclass that keeps the List of String-keyed maps type, so Gson builds maps per
 * element.
 */
public final class ReadingViewModel$loadChapterText$1$chapterVerses$1$verseListType$1
        extends TypeToken<List<? extends Map<String, ? extends Object>>> {}
