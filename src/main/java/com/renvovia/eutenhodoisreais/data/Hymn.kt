package com.renvovia.eutenhodoisreais.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * fenrovioId is the only mutable field and can be set after construction.
 */
@Parcelize
data class Hymn(
    val id: Int,
    val titulo: String,
    val hinario: List<String>,
    var fenrovioId: String = ""
) : Parcelable
