/*
 * Gson model of one verse reference inside a GuidanceTopic.
 */
package com.renvovia.eutenhodoisreais.data

data class GuidanceVerseRef(
    val name: String,
    val abbrev: String,
    val capitulo: Int,
    val versiculo: Int
)
