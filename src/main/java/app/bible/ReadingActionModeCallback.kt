/*
 * Drives the contextual action bar shown while verses are selected in ReadingActivity. It reads
 * the selection count and the highlight and clear actions from the activity's view model, and it
 * gets the text to copy or share from the activity.
 */
package app.bible

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.ui.bible.ReadingActivity

/**
 * Callback do menu de contexto da seleção de versículos. Obtém o texto
 * da seleção e executa a ação (copiar, compartilhar ou marcar com
 * uma cor), encerrando o ActionMode ao final.
 */
internal class ReadingActionModeCallback(
    private val activity: ReadingActivity
) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_reading_context, menu)
        // A null selection state counts as 0.
        val count = activity.viewModel.selectedVersesState.value?.size ?: 0
        mode.title = "$count selecionado(s)"
        return true
    }

    /**
     * Returning false means the menu is left as built. The title keeps the count it had when the
     * mode was created.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    /**
     * Unknown items return false before finish, so the mode stays open. The three highlight items
     * pass a colour name to markSelectedVerses.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_highlight_yellow -> activity.viewModel.markSelectedVerses("yellow")
            R.id.action_highlight_orange -> activity.viewModel.markSelectedVerses("orange")
            R.id.action_highlight_green -> activity.viewModel.markSelectedVerses("green")
            R.id.action_copy -> {
                activity.getSelectedVersesText().also { text ->
                    val clipboard = activity.getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Versículos", text))
                    Toast.makeText(activity, "Copiado para a área de transferência", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.action_share -> {
                activity.getSelectedVersesText().also { text ->
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                    }
                    activity.startActivity(Intent.createChooser(sendIntent, "Compartilhar versículos"))
                }
            }
            else -> return false
        }
        // finish() triggers onDestroyActionMode, so every handled action also clears the
        // selection.
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // This runs however the mode ends, including when it is dismissed without any action.
        activity.viewModel.clearSelection()
    }
}
