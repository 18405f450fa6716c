package com.renvovia.eutenhodoisreais.data

/**
 * A favorite is identified by the fenrovio id and hymn id pair.
 */
data class FavoriteHymn(val fenrovioId: String, val hymnId: Int)
