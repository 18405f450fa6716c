/*
 * Keeps one shared TextToSpeech engine for the app, sets it to Brazilian Portuguese once the
 * engine reports it is ready, and exposes a speaking flag as LiveData. speak does nothing until
 * initialize has created the engine. speak splits text into sentences and queues them after
 * flushing earlier audio. The flag changes only in speak, stop and shutdown.
 */
package com.renvovia.eutenhodoisreais.data

import android.content.Context
import android.speech.tts.TextToSpeech

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.Locale
import java.util.regex.Pattern

object TtsService : TextToSpeech.OnInitListener {

    private var tts: TextToSpeech? = null

    private val _isSpeaking = MutableLiveData(false)
    val isSpeaking: LiveData<Boolean> = _isSpeaking

    fun initialize(context: Context) {
        // The null check makes repeated calls reuse the existing engine, and after shutdown the
        // next call builds a new one.
        if (tts == null) {
            // Registra o próprio objeto TtsService como OnInitListener
            tts = TextToSpeech(context, this)
        }
    }

    /**
     * The engine calls this asynchronously. A language failure is only logged, so speak still
     * queues text afterwards.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts?.setLanguage(Locale("pt", "BR"))
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                println("TTS: Idioma Português do Brasil não suportado.")
            } else {
                println("TTS: Motor inicializado com sucesso.")
            }
        } else {
            println("TTS: Falha na inicialização do motor.")
        }
    }

    fun shutdown() {
        tts?.stop()
        tts?.shutdown()
        tts = null
        _isSpeaking.value = false
    }

    fun speak(text: String) {
        if (tts == null || text.isEmpty()) return

        // Regex para dividir o texto em frases de forma inteligente
        val sentencePattern = Pattern.compile("(?<=[.?!])\\s*")
        val sentenceMatcher = sentencePattern.matcher(text)
        // The text splits after each '.', '?' or '!', and the whitespace that follows is dropped.
        // For example, "Oi. Tudo bem?" gives "Oi." and "Tudo bem?", and the blank filter removes
        // the empty tail after the final "?".
        val sentences = if (sentenceMatcher.find()) {
            val result = mutableListOf<String>()
            var lastEnd = 0
            do {
                result.add(text.substring(lastEnd, sentenceMatcher.start()))
                lastEnd = sentenceMatcher.end()
            } while (sentenceMatcher.find())
            result.add(text.substring(lastEnd))
            result
        } else {
            listOf(text)
        }.filter { it.isNotBlank() } // Remove sentenças vazias

        // Para o áudio anterior antes de começar um novo
        tts?.speak("", TextToSpeech.QUEUE_FLUSH, null, null)
        tts?.setSpeechRate(0.9f)
        for (sentence in sentences) {
            tts?.speak(sentence, TextToSpeech.QUEUE_ADD, null, null)
        }
        // The flag is set as soon as the sentences are queued.
        _isSpeaking.value = true
    }

    fun stop() {
        tts?.stop()
        _isSpeaking.value = false
    }
}
