/*
 * Starts a once-per-second playback progress update on the delegate's executor when playback
 * resumes and cancels it on stop, recording the resume time and resetting the buffer size.
 */
package ru.yandex.video.player.impl

import ru.rustore.sdk.appupdate.SdkUtils
import ru.yandex.video.player.PlayerDelegate
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal class InnerObserver(private val delegate: ExoPlayerDelegate) : PlayerDelegate.Observer {

    var resumePlaybackTimestamp: Long = 0L

    var lastBufferSize: Long = 0L

    private var periodFuture: Future<*>? = null

    override fun onResumePlayback() {
        resumePlaybackTimestamp = System.currentTimeMillis()
        // The elvis keeps one periodic task, so repeated resumes reuse it; the first update runs
        // with zero delay.
        periodFuture = periodFuture ?: SdkUtils.scheduleAtFixedRateSafely(
            delegate.scheduledExecutorService,
            Runnable { delegate.updatePlaybackProgress(this) },
            0,
            1,
            TimeUnit.SECONDS
        )
    }

    override fun onStop(force: Boolean) {
        // cancel(false) lets a running update finish; clearing the field lets the next resume
        // schedule again.
        periodFuture?.cancel(false)
        periodFuture = null
        lastBufferSize = 0
    }
}
