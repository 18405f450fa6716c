/*
 * Holds a profile update reply: success flag, message and a UserProfile under the key users.
 */
package com.renvovia.eutenhodoisreais.remote

data class ProfileUpdateResponse(
    val sucesso: Boolean,
    val message: String,
    val users: UserProfile
)
