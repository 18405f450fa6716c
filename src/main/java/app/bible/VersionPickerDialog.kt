package app.bible

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class VersionPickerDialog : DialogFragment() {

    var listener: BibleVersionListener? = null

    /**
     * versionNames and versionIds are parallel arrays. The tapped position picks the id at the
     * same index, so both must keep the same length and order.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Nomes das versões que o utilizador verá
        val versionNames = arrayOf("NVI", "ACF", "ARC", "AA", "NTLH", "KJA", "VIVA", "KJV (EN)")

        // IDs das traduções
        val versionIds = arrayOf("nvi", "acf", "arc", "aa", "ntlh", "pt_kjv", "viva", "en_kjv")

        // With no listener set, a selection closes the dialog and is otherwise ignored.
        return AlertDialog.Builder(requireActivity())
            .setTitle("Selecionar Versão")
            .setItems(versionNames) { dialog, which ->
                // Obter o ID correspondente ao item clicado
                val selectedVersionId = versionIds[which]
                // Notificar o listener
                listener?.onVersionSelected(selectedVersionId)
            }
            .setNegativeButton("Cancelar", null)
            .create()
    }
}
