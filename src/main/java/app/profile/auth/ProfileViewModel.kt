/*
 * Holds the Firebase auth instance, a UserRepository and two LiveData pairs. The underscored
 * mutable fields are public and written directly by the callback and listener classes, while
 * observers read the read-only views.
 */
package app.profile.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.renvovia.eutenhodoisreais.data.UserRepository

class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    val auth = FirebaseAuth.getInstance()
    val userRepository = UserRepository(application)
    
    val _user = MutableLiveData<FirebaseUser?>()
    val user: LiveData<FirebaseUser?> = _user
    
    val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading
    
    init {
        // Seeds the user at construction, so an already signed-in user is shown without a new
        // sign-in.
        _user.value = auth.currentUser
    }
}
