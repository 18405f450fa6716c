package app.bible

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.renvovia.eutenhodoisreais.data.GuidanceRepository

class GuidanceViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = GuidanceRepository
    /**
     * guidanceText is exposed as MutableLiveData, so callers share and can write this same
     * instance.
     */
    private val _guidanceText = MutableLiveData<String?>()
    val guidanceText: MutableLiveData<String?> = _guidanceText
}
