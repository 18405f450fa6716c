/*
 * Mirrors a user record by JSON key names; the display settings are all Strings, not Booleans, and
 * only final_versao_pro may be null.
 */
package com.renvovia.eutenhodoisreais.remote

data class UserProfile(
    val id_user: Int,
    val nome: String,
    val usuario: String,
    val email: String,
    val celular: String,
    val religiao: String,
    val conta: String,
    val exibirBannerGoogle: String,
    val exibirIntersticialGoogle: String,
    val exibirBannerFacebook: String,
    val exibirIntersticialFacebook: String,
    val final_versao_pro: String?
)
