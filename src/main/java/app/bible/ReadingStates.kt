/*
 * Immutable value holders for the reading screen; since every property is a val, a change means
 * building a new instance, for example with copy.
 */
package app.bible

// The read-aloud panel: shown, and paused or playing.
data class ReadingState(val visible: Boolean, val paused: Boolean)

// Auto-scroll runs while autoScroll is on and the user is not touching the text.
data class ScrollViewState(val autoScroll: Boolean, val userScrolling: Boolean)

class ReadingActivityState
