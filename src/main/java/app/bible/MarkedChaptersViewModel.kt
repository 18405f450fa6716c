/*
 * Holds the marked chapters list for its screen: MarkedChaptersUpdater writes mutableChapters and
 * the screen observes chapters, while prefs gives the updater the stored ids.
 */
package app.bible

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvovia.eutenhodoisreais.data.PrefsManager

class MarkedChaptersViewModel(application: Application) : AndroidViewModel(application) {
    val mutableChapters = MutableLiveData<List<MarkedChapterInfo>>()
    val chapters: LiveData<List<MarkedChapterInfo>> get() = mutableChapters
    val prefs = PrefsManager
}
