/*
 * Identifies a verse by book abbreviation, chapter and number, with a color.
 */
package com.renvovia.eutenhodoisreais.data

data class MarkedVerse(
    val bookAbbrev: String,
    val chapter: Int,
    val verse: Int,
    val color: String
)
