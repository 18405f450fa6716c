/*
 * Tests reading aloud through TtsService against Robolectric's TextToSpeech shadow. engine()
 * resets the shared service and completes its init by hand, so speech calls that follow reach a
 * ready engine. The chapter test opens Genesis 1, starts reading from the menu, then drives pause
 * and stop from the audio controls. It checks the shadow, the service's isSpeaking and the view
 * model's speaking state. The other test hands TtsService.speak a string directly to check how it
 * splits sentences.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.TtsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ReadAloudTest {
    // TtsService keeps its engine across tests: start a fresh one in this test's application.
    private fun engine(): ShadowTextToSpeech {
        TtsService.shutdown()
        TtsService.initialize(RuntimeEnvironment.getApplication())
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Reports a successful init through the listener the service registered, so the engine
        // counts as ready before the test speaks.
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        return engine
    }

    @Test
    fun readsTheChapterAloudUntilStopped() {
        val tts = engine()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadingActivity::class.java)
            .putExtra("BOOK", Book("Gênesis", "gn", 2)).putExtra("CHAPTER_NUMBER", 1)
        val activity = Robolectric.buildActivity(ReadingActivity::class.java, intent).setup().get()
        // Genesis 1 has four verses in the test data. Waiting for all four views means the chapter
        // text is loaded before reading starts.
        bibleWait { activity.binding.versesContainer.childCount == 4 }

        shadowOf(activity).clickMenuItem(R.id.action_read_aloud)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The leading empty string is the flush spoken first, as the second test also shows. The
        // rest is the chapter split at sentence ends, so verse 2 with its two sentences gives two
        // entries.
        val sentences = listOf(
            "", "(NVI) Antes de tudo existir, Deus fez o céu e a terra.", "(NVI) A terra estava vazia e escura.",
            "O Espírito de Deus pairava sobre as águas.", "(NVI) Deus falou que houvesse luz, e a luz apareceu!",
            "(NVI) À luz chamou dia e à escuridão chamou noite.", "Assim terminou o primeiro dia."
        )
        assertEquals(sentences, tts.spokenTextList)
        assertEquals(Locale("pt", "BR"), tts.currentLanguage)
        assertEquals(View.VISIBLE, activity.binding.audioControls.visibility)
        assertEquals(R.drawable.ic_pause, shadowOf(activity.binding.buttonPlayPause.drawable).createdFromResId)
        assertTrue(TtsService.isSpeaking.value!!)

        activity.binding.buttonPlayPause.performClick()
        // Pausing is tracked in speakingState and swaps the button icon to play.
        assertTrue(activity.viewModel.speakingState.value!!.paused)
        assertEquals(R.drawable.ic_play, shadowOf(activity.binding.buttonPlayPause.drawable).createdFromResId)

        activity.binding.buttonStop.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.binding.audioControls.visibility)
        assertTrue(tts.isStopped)
        assertFalse(TtsService.isSpeaking.value!!)
        // Stop must also cancel scrollJob, which is non-null once reading has started.
        assertTrue(activity.viewModel.scrollJob!!.isCancelled)
    }

    @Test
    fun splitsTextIntoSentencesAfterAFlush() {
        val tts = engine()
        // The double space after "?" and a last sentence with no end mark test extra blanks and a
        // trailing fragment. The input gives four sentences after the empty flush entry: "Oi.",
        // "Tudo bem?", "Sim!" and "Fim".
        TtsService.speak("Oi. Tudo bem?  Sim! Fim")
        assertTrue(TtsService.isSpeaking.value!!)
        assertEquals(listOf("", "Oi.", "Tudo bem?", "Sim!", "Fim"), tts.spokenTextList)
    }
}
