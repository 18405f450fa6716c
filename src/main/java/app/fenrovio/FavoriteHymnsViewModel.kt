/*
 * Holds a repository and a hymn list for the favorites screen: the loader extension writes
 * mutableHymns, and observers read it through hymns.
 */
package app.fenrovio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvovia.eutenhodoisreais.data.Hymn
import com.renvovia.eutenhodoisreais.data.FenrovioRepository

class FavoriteHymnsViewModel(application: Application) : AndroidViewModel(application) {
    
    val repository = FenrovioRepository(application)
    
    val mutableHymns = MutableLiveData<List<Hymn>>()
    val hymns: LiveData<List<Hymn>> = mutableHymns
}
