/*
 * Receives SpeechKit audio player callbacks and forwards playback completion, player errors and
 * buffer underruns as runnables posted to the Handler taken from the holder, so they run on that
 * Handler's thread. The begin, pause, resume and data callbacks do nothing. Underrun reports are
 * throttled through one shared timestamp.
 */
package com.yandex.browser.books.tts

import android.os.Handler
import android.os.SystemClock
import com.yandex.android.common.logger.Log
import com.yandex.browser.history.TopSitesRunnable
import com.yandex.imagesearch.SwitchModesViewHolder
import ru.yandex.speechkit.AudioPlayerListener
import ru.yandex.speechkit.Error
import ru.yandex.speechkit.SoundInfo
import java.nio.ByteBuffer

class SpeechkitListener(private val holder: SwitchModesViewHolder) : AudioPlayerListener {

    /**
     * Starts at zero, so the first underrun is reported only once uptime has reached 60 seconds.
     * Volatile makes updates visible to callbacks on other threads.
     */
    @Volatile
    var lastTimeBufferUnderrunReportedMs: Long = 0

    override fun onPlayingBegin() {
    }

    override fun onPlayingDone() {
        val handler = holder.switchPhotoModeView as Handler
        handler.post(SpeechkitListenerRunnable(holder, 0))
    }

    override fun onPlayingPaused() {
    }

    override fun onPlayingResumed() {
    }

    override fun onPlayingData(byteBuffer: ByteBuffer, soundInfo: SoundInfo) {
    }

    override fun onPlayerError(error: Error) {
        if (Log.isEnabled()) {
            error.toString()
        }
        (holder.switchPhotoModeView as Handler).post(TopSitesRunnable(3, holder, error))
    }

    override fun onBufferUnderrun() {
        val uptimeMillis = SystemClock.uptimeMillis()
        // Underruns are reported at most once a minute.
        if (uptimeMillis - lastTimeBufferUnderrunReportedMs >= 60000) {
            // Recording the time before posting starts the next 60-second window from this report.
            lastTimeBufferUnderrunReportedMs = uptimeMillis
            (holder.switchPhotoModeView as Handler).post(SpeechkitListenerRunnable(holder, 1))
        }
    }
}
