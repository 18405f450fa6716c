/*
 * Loads one plan's daily readings on the IO dispatcher and publishes them to the view model's
 * _topics.
 */
package app.bible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadingsLoadJob(private val viewModel: BookDataViewModel, private val planKey: String) {
    suspend fun run() {
        val readings = withContext(Dispatchers.IO) {
            val loader = DailyReadingsLoader(viewModel, planKey)
            loader.load()
        }
        // After withContext, execution returns to the caller's context, so setting value assumes
        // run was launched on the main thread.
        viewModel._topics.value = readings
    }
}
