/*
 * Handles a tap in the version picker dialog: the tapped index picks an id from versionIds, which
 * is saved as the preferred Bible version, but only while the holder has a listener.
 */
package app.bible

import android.content.DialogInterface
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.ui.bible.ReadingActivity

class BibleVersionClickListener(
    private val holder: VersionPickerDialog,
    private val versionIds: Array<String>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, i: Int) {
        val listener = holder.listener
        if (listener != null) {
            val newVersionId = versionIds[i]
            // The listener must be a ReadingActivity; any other type throws ClassCastException.
            val activity = listener as ReadingActivity
            // Fails if the activity's view model has not been initialized yet
            activity.viewModel
            PrefsManager.bibleVersion = newVersionId
        }
    }
}
