/*
 * Holds the PrefsManager object and one LiveData of any value. Holders can write it through
 * mutableData, while data exposes it read-only.
 */
package quiz

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvovia.eutenhodoisreais.data.PrefsManager

class ObservableViewModel(application: Application) : AndroidViewModel(application) {
    val prefs = PrefsManager
    val mutableData = MutableLiveData<Any?>()
    val data: LiveData<Any?> = mutableData
}
