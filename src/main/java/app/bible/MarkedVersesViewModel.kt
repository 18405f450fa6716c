/*
 * Holds the marked-verse list and loading flag as LiveData; the mutable forms stay internal to the
 * module so the refresher can write them, while screens only read the LiveData views.
 */
package app.bible

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvovia.eutenhodoisreais.data.MarkedVerseWithText
import com.renvovia.eutenhodoisreais.data.PrefsManager

class MarkedVersesViewModel(application: Application) : AndroidViewModel(application) {

    internal val mutableMarkedVerses = MutableLiveData<List<MarkedVerseWithText>>()
    val markedVerses: LiveData<List<MarkedVerseWithText>> = mutableMarkedVerses

    internal val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    val prefs = PrefsManager

}
