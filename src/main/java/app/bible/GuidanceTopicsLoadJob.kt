/*
 * Fetches topics from the view model's repository and publishes them to its mutableLiveData.
 */
package app.bible

import android.app.Application

class GuidanceTopicsLoadJob(private val viewModel: GuidanceViewModel) {
    suspend fun load() {
        // Setting value directly requires load to run on the main thread.
        viewModel.mutableLiveData.value = viewModel.repository.getTopics(viewModel.getApplication<Application>())
    }
}
