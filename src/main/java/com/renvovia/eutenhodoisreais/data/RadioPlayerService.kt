package com.renvovia.eutenhodoisreais.data

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * One player per process: every caller shares it until releasePlayer.
 */
object RadioPlayerService {

    private const val STREAM_URL = "https://server2.webradios.com.br:19222/9222"
    // System property that points the player at another stream; STREAM_URL when unset.
    const val STREAM_URL_SETTING = "radio.stream.url"

    private var exoPlayer: ExoPlayer? = null

    private val _isPlayingLiveData = MutableLiveData<Boolean>(false)
    val isPlayingLiveData: LiveData<Boolean> = _isPlayingLiveData

    fun getPlayer(context: Context): ExoPlayer {
        if (exoPlayer == null) {
            // Application context, so the shared player never holds on to an Activity.
            val appContext = context.applicationContext

            // Cria o ExoPlayer (você pode customizar bufferings, headers etc, se necessário)
            exoPlayer = ExoPlayer.Builder(appContext).build().apply {
                // Prepara o MediaItem com link da stream
                val mediaItem = MediaItem.fromUri(System.getProperty(STREAM_URL_SETTING, STREAM_URL))
                setMediaItem(mediaItem)
                // prepare() only loads the stream; sound starts once a caller plays it.
                prepare()
            }

            // Adiciona um listener para monitorar estados (por exemplo, erros)
            exoPlayer?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_IDLE -> println("Rádio: Ocioso.")
                        Player.STATE_BUFFERING -> println("Rádio: Carregando...")
                        Player.STATE_READY -> println("Rádio: Pronto para tocar.")
                        Player.STATE_ENDED -> println("Rádio: Stream finalizado.")
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // postValue works from any thread; quick successive changes may arrive as only
                    // the latest.
                    _isPlayingLiveData.postValue(isPlaying)
                }

                override fun onPlayerError(error: PlaybackException) {
                    println("Erro no player da Rádio: ${error.message}")
                }
            })
        }
        return exoPlayer!!
    }

    fun releasePlayer() {
        exoPlayer?.apply {
            release()
        }
        // A released player sends no more events, so the radio is reported stopped here.
        _isPlayingLiveData.postValue(false)
        // Cleared so the next getPlayer builds and prepares a new player.
        exoPlayer = null
    }
}
