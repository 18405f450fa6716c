/*
 * Declares the callback through which a chosen version id, as a String, reaches whoever implements
 * it.
 */
package app.bible

interface BibleVersionListener {
    fun onVersionSelected(versionId: String)
}
