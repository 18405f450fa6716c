/*
 * Pairs a MarkedVerse with a text string and a Book value.
 */
package com.renvovia.eutenhodoisreais.data

data class MarkedVerseWithText(
    val markedVerse: MarkedVerse,
    val text: String,
    val book: Book
)
