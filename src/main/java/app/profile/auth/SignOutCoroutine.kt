/*
 * Ends the authenticated session first, then clears each stored profile field. The user value is
 * set to null last, so anything reacting to it finds the preferences already empty.
 */
package app.profile.auth

import com.renvovia.eutenhodoisreais.data.PrefsManager

/**
 * Signs out of Firebase and forgets the stored user, which returns the screen to the visitor state.
 */
suspend fun signOutCoroutine(viewModel: ProfileViewModel) {
    viewModel.auth.signOut()
    PrefsManager.uid = null
    PrefsManager.name = null
    PrefsManager.email = null
    PrefsManager.photoUrl = null
    PrefsManager.account = null
    viewModel._user.value = null
}
