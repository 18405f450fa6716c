/*
 * Handles both halves of Google sign-in for the profile screen. As the activity-result callback,
 * it turns the returned intent into a Google account, exchanges the account's ID token for a
 * Firebase credential and starts Firebase sign-in. As the completion listener, a new instance
 * receives that sign-in's outcome. The two instances share state only through the activity and its
 * view model. On success, user details go to PrefsManager, the user LiveData is refreshed and a
 * backend sync is launched. The failure paths and onComplete set the loading flag back to false.
 */
package app.profile.auth

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GoogleAuthProvider
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.ui.profile.ProfileActivity
import kotlinx.coroutines.launch

class GoogleSignInCallback(private val activity: ProfileActivity) :
    OnCompleteListener<AuthResult>,
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancelled picker, only clears the loading flag.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // Unpacks the sign-in result the same way getSignedInAccountFromIntent does
            val signInResultFromIntent = if (data == null) {
                // With no intent data there is nothing to read, so the result gets an
                // internal-error status and the task below fails into the catch.
                GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
            } else {
                val status = data.getParcelableExtra<Status>("googleSignInStatus")
                val signInAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                if (signInAccount == null) {
                    // A missing status extra also becomes an internal error, so the task fails
                    // even when the picker sent no status at all.
                    GoogleSignInResult(null, status ?: Status.RESULT_INTERNAL_ERROR)
                } else {
                    // When an account is present, the status is treated as success regardless of
                    // any status extra.
                    GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS)
                }
            }
            // Both a success status and a non-null account are required; Tasks.forResult gives an
            // already-completed task, so getResult below returns at once.
            val task: Task<GoogleSignInAccount> = if (signInResultFromIntent.status.isSuccess && signInResultFromIntent.signInAccount != null) {
                Tasks.forResult(signInResultFromIntent.signInAccount!!)
            } else {
                // The status is wrapped as an ApiException, which getResult below rethrows into
                // the catch.
                Tasks.forException(ApiExceptionUtil.fromStatus(signInResultFromIntent.status))
            }
            try {
                // Passing ApiException::class.java makes getResult throw that exception directly,
                // not wrapped in a RuntimeExecutionException.
                val account = task.getResult(ApiException::class.java)!!
                account.idToken.let { idToken ->
                    val tokenCredential = GoogleAuthProvider.getCredential(idToken!!, null)
                    // The activity-scoped overload removes the listener when the activity stops.
                    activity.auth.signInWithCredential(tokenCredential)
                        .addOnCompleteListener(activity, GoogleSignInCallback(activity))
                }
            } catch (e: ApiException) {
                Toast.makeText(activity, "Falha no login com Google.", Toast.LENGTH_SHORT).show()
                activity.viewModel._isLoading.value = false
            }
        } else {
            activity.viewModel._isLoading.value = false
        }
    }

    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            // A null display name or email is stored as an empty string, while the photo URL may
            // be stored as null.
            task.result?.user?.let { user ->
                PrefsManager.photoUrl = user.photoUrl?.toString()
                PrefsManager.uid = user.uid
                PrefsManager.name = user.displayName ?: ""
                PrefsManager.email = user.email ?: ""
                PrefsManager.account = "google"
            }
            // Reads FirebaseAuth's current user rather than the task result, so observers see the
            // same state as the auth instance.
            activity.viewModel._user.value = activity.viewModel.auth.currentUser
            // The sync runs in viewModelScope, so it is tied to the view model's lifetime rather
            // than to this callback.
            activity.viewModel.viewModelScope.launch {
                activity.viewModel.userRepository.syncUserWithBackend()
            }
            Toast.makeText(activity, "Login bem-sucedido!", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, "Falha na autenticação com Firebase.", Toast.LENGTH_SHORT).show()
        }
        // Runs on both success and failure, ending the loading state that the click listener
        // started.
        activity.viewModel._isLoading.value = false
    }
}
