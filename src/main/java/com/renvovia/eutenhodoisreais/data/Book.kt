/*
 * Parcelable value type pairing a book name and abbreviation with caps.
 */
package com.renvovia.eutenhodoisreais.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Book(val name: String, val abbrev: String, val caps: Int) : Parcelable
