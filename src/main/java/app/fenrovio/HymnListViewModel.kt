package app.fenrovio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvovia.eutenhodoisreais.data.Hymn
import com.renvovia.eutenhodoisreais.data.FenrovioRepository

class HymnListViewModel(application: Application) : AndroidViewModel(application) {
    
    val repository = FenrovioRepository(application)
    
    /**
     * Empty until loadFenrovio runs. After that it holds the list last posted to mutableHymns.
     */
    var currentHymns: List<Hymn> = emptyList()
    
    val mutableHymns = MutableLiveData<List<Hymn>>()
    val hymns: LiveData<List<Hymn>> = mutableHymns
}
