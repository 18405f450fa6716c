package com.renvovia.eutenhodoisreais.data

// Referência a um versículo: livro, capítulo e versículo
data class VerseReference(
    val abbrev: String,
    val capitulo: Int,
    val versiculo: Int
)
