/*
 * Bundles fifteen nullable fields for a user sync request; property names serve as the JSON keys,
 * so renaming one changes the key sent.
 */
package com.renvovia.eutenhodoisreais.remote

data class UserSyncRequest(
    val uid: String?,
    val userId: String?,
    val pushToken: String?,
    val uuid: String?,
    val nome: String?,
    val usuario: String?,
    val celular: String?,
    val religiao: String?,
    val conta: String?,
    val phone: String?,
    val email: String?,
    val datacadastro: String?,
    val ultimoacesso: String?,
    val app: String?,
    val versao: String?
)
