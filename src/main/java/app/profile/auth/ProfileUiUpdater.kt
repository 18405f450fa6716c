/*
 * A function object used as a LiveData observer callback. In mode 0 the value must be a
 * FirebaseUser or null, and it renders the profile header and switches which button is shown. In
 * any other mode the value must be a non-null Boolean loading flag, or the cast fails.
 */
package app.profile.auth

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.google.firebase.auth.FirebaseUser
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.ui.profile.ProfileActivity

class ProfileUiUpdater(private val activity: ProfileActivity, private val mode: Int) : (Any?) -> Unit {
    
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val user = value as FirebaseUser?
                if (user == null) {
                    // With no user, guest text and the default person icon are shown, and only the
                    // login button is visible.
                    activity.binding.profileName.text = "Visitante"
                    activity.binding.profileEmail.text = "Faça login para salvar e sincronizar seus dados."
                    activity.binding.profileImage.setImageResource(R.drawable.ic_person)
                    activity.binding.loginButtonOriginal.visibility = View.VISIBLE
                    activity.binding.logoutButton.visibility = View.GONE
                } else {
                    activity.binding.profileName.text = user.displayName
                    activity.binding.profileEmail.text = user.email
                    // let runs even when photoUrl is null, so a request is enqueued either way.
                    // The placeholder and error images are both the person icon.
                    user.photoUrl.let {
                        val loader = Coil.imageLoader(activity.binding.profileImage.context)
                        val requestBuilder = ImageRequest.Builder(activity.binding.profileImage.context)
                        val packageRequest = requestBuilder
                            .data(it)
                            .target(activity.binding.profileImage)
                        packageRequest.crossfade(true)
                        packageRequest.placeholder(R.drawable.ic_person)
                        packageRequest.error(R.drawable.ic_person)
                        // enqueue is asynchronous; the image is set on the target later, with a
                        // crossfade.
                        loader.enqueue(packageRequest.build())
                    }
                    activity.binding.loginButtonOriginal.visibility = View.GONE
                    activity.binding.logoutButton.visibility = View.VISIBLE
                }
            }
            else -> {
                val isLoading = value as Boolean
                // While loading, both buttons are disabled, so a second sign-in or sign-out cannot
                // start mid-flow.
                activity.binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                activity.binding.loginButtonOriginal.isEnabled = !isLoading
                activity.binding.logoutButton.isEnabled = !isLoading
            }
        }
    }
}
