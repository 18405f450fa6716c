package com.renvovia.eutenhodoisreais.data

// Representa um versículo
data class Verse(
    val abbrev: String,
    val chapter: Int,
    val verse: Int,
    val text: String
)
