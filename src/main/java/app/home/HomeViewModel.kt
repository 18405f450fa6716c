/*
 * Holds the home screen's repositories and verse LiveData, and on creation launches three separate
 * coroutines in viewModelScope to sync the user, load the verse of the day and request
 * notification permission; each runs on its own, and all are cancelled when the view model is
 * cleared.
 */
package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renvovia.eutenhodoisreais.data.BibleRepository
import com.renvovia.eutenhodoisreais.data.UserRepository
import com.renvovia.eutenhodoisreais.data.Verse
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    val bibleRepository = BibleRepository(application)
    val _verseOfTheDay = MutableLiveData<Verse?>()
    val verseOfTheDay: LiveData<Verse?> = _verseOfTheDay
    val notificationPermission = MutableLiveData<Boolean>()
    val userRepository = UserRepository(application)

    init {
        viewModelScope.launch {
            syncUserCoroutine()
        }
        viewModelScope.launch {
            loadVerseOfTheDayIntoView()
        }
        viewModelScope.launch {
            requestNotificationPermission()
        }
    }
}
