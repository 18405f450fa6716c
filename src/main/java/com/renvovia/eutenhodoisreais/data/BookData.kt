/*
 * Plain book record like Book, adding a testament number, not Parcelable.
 */
package com.renvovia.eutenhodoisreais.data

data class BookData(val testament: Int, val name: String, val abbrev: String, val caps: Int)
