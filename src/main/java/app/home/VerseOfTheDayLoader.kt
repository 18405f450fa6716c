/*
 * Runs the verse lookup on the IO dispatcher, then sets the LiveData back on the caller's context.
 */
package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.loadVerseOfTheDayIntoView() {
    val v = withContext(Dispatchers.IO) {
        loadVerseOfTheDay()
    }
    _verseOfTheDay.value = v
}
