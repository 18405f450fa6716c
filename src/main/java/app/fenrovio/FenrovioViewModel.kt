/*
 * Keeps a private repository and a private mutable hymn list, and exposes the list to observers
 * only as read-only LiveData through hymns.
 */
package app.fenrovio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvovia.eutenhodoisreais.data.FenrovioRepository

class FenrovioViewModel(application: Application) : AndroidViewModel(application) {
    
    private val repository = FenrovioRepository(application)
    
    /**
     * Only this class can set the list.
     */
    private val _hymns = MutableLiveData<List<com.renvovia.eutenhodoisreais.data.Hymn>>()
    val hymns: LiveData<List<com.renvovia.eutenhodoisreais.data.Hymn>> = _hymns
}
