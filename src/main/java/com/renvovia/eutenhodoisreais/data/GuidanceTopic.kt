/*
 * Gson model of a topic; id is read from a differently named JSON key.
 */
package com.renvovia.eutenhodoisreais.data

import com.google.gson.annotations.SerializedName

data class GuidanceTopic(
    @SerializedName("id_orientacaoconsolotopico")
    val id: Int,
    val topico: String,
    val versiculos: List<GuidanceVerseRef>
)
