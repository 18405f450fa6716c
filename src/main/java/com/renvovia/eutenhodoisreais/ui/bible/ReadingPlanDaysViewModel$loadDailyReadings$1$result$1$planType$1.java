package com.renvovia.eutenhodoisreais.ui.bible;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson TypeToken subclass that keeps the nested map type, outer key to inner String-to-String map.
 */
public final class ReadingPlanDaysViewModel$loadDailyReadings$1$result$1$planType$1
        extends TypeToken<Map<String, ? extends Map<String, ? extends String>>> {}
