package app.profile.auth

import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.renvovia.eutenhodoisreais.ui.profile.ProfileActivity
import kotlinx.coroutines.launch
import l7.i

/**
 * mode 0 starts Google sign-in; any other mode signs out.
 */
class ProfileClickListener(private val activity: ProfileActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Set before the picker opens. GoogleSignInCallback.onComplete clears it after
                // Firebase answers.
                activity.viewModel._isLoading.value = true
                val activityResultLauncher = activity.activityLauncher
                val googleSignInClient = activity.googleSignInClient
                val applicationContext = googleSignInClient.applicationContext
                // Implementation type is 1-based: 0 is invalid, 3 uses the fallback flow, 4 the regular one
                val signInIntent = when (googleSignInClient.a()) {
                    0 -> throw NullPointerException()
                    3 -> {
                        val apiOptions = googleSignInClient.apiOptions as GoogleSignInOptions
                        i.a.d("getFallbackSignInIntent()")
                        val intent = i.a(applicationContext, apiOptions)
                        // Same intent as the 4 branch, differing only in its action.
                        intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                        intent
                    }
                    4 -> i.a(applicationContext, googleSignInClient.apiOptions as GoogleSignInOptions)
                    else -> {
                        val apiOptions = googleSignInClient.apiOptions as GoogleSignInOptions
                        i.a.d("getNoImplementationSignInIntent()")
                        val intent = i.a(applicationContext, apiOptions)
                        intent.action = "com.google.android.gms.auth.NO_IMPL"
                        intent
                    }
                }
                activityResultLauncher.launch(signInIntent)
            }
            else -> {
                // Launched in the view model's scope so it isn't tied to this view. The Google
                // client sign-out below doesn't wait for it.
                activity.viewModel.viewModelScope.launch {
                    signOutCoroutine(activity.viewModel)
                }
                activity.googleSignInClient.signOut()
            }
        }
    }
}
