/*
 * Drives reading-mode auto-scroll: while the scope is active it moves the scroll view down one
 * pixel per tick, waiting scrollDelay milliseconds between ticks, and ends speech at the bottom.
 */
package app.bible

import android.widget.ScrollView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AutoScrollLoop(
    private val viewModel: ReadingViewModel,
    private val scrollView: ScrollView
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val state = viewModel.scrollState.value ?: ScrollViewState(false, false)
            if (state.autoScroll && !state.userScrolling) {
                if (scrollView.canScrollVertically(1)) {
                    scrollView.scrollBy(0, 1)
                } else {
                    // stopSpeaking cancels scrollJob, so when this loop runs as that job, the next
                    // delay ends it.
                    viewModel.stopSpeaking()
                }
            }
            delay(viewModel.scrollDelay)
        }
    }
}
