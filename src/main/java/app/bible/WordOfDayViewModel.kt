package app.bible

/** The word-of-the-day screen's view model goes by both names. */
typealias WordOfDayViewModel = BibleViewModel
