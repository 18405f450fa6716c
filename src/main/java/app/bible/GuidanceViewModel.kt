/*
 * Holds guidance topics and an optional guidance text as LiveData; mutableLiveData is internal so
 * module code can post topics, while topics exposes the same data read-only.
 */
package app.bible

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvovia.eutenhodoisreais.data.GuidanceRepository
import com.renvovia.eutenhodoisreais.data.GuidanceTopic

class GuidanceViewModel(application: Application) : AndroidViewModel(application) {

    internal val repository = GuidanceRepository
    internal val mutableLiveData = MutableLiveData<List<GuidanceTopic>>()
    val topics: LiveData<List<GuidanceTopic>> = mutableLiveData
    private val _guidanceText = MutableLiveData<String?>()
    val guidanceText: MutableLiveData<String?> = _guidanceText
}
