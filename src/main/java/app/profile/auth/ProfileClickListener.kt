/*
 * One click listener serves both profile buttons, chosen by mode: 0 launches the Google sign-in
 * picker, and any other value signs out.
 */
package app.profile.auth

import android.view.View
import androidx.lifecycle.viewModelScope
import com.renvovia.eutenhodoisreais.ui.profile.ProfileActivity
import kotlinx.coroutines.launch

class ProfileClickListener(private val activity: ProfileActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Loading is set before launching; GoogleSignInCallback clears it when the result
                // or Firebase outcome arrives.
                activity.viewModel._isLoading.value = true
                val activityResultLauncher = activity.activityLauncher
                val googleSignInClient = activity.googleSignInClient
                val applicationContext = googleSignInClient.applicationContext
                val signInIntent = googleSignInClient.signInIntent
                activityResultLauncher.launch(signInIntent)
            }
            else -> {
                // The coroutine is only launched here, so the Google client's signOut on the next
                // line runs without waiting for it.
                activity.viewModel.viewModelScope.launch {
                    signOutCoroutine(activity.viewModel)
                }
                activity.googleSignInClient.signOut()
            }
        }
    }
}
