/*
 * Holds the three nullable fields of a profile update body; default Gson omits null fields from
 * the JSON.
 */
package com.renvovia.eutenhodoisreais.remote

data class ProfileUpdateRequest(
    val celular: String?,
    val religiao: String?,
    val name: String?
)
