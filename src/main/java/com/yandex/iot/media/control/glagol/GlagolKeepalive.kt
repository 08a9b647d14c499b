package com.yandex.iot.media.control.glagol

import kotlinx.coroutines.delay

/** How long the device may stay silent before a ping is asked for: the time a command waits for its reply. */
private const val SILENCE_LIMIT_MS = 20_000L

/** Records that the device spoke; does nothing while the watcher is stopped. */
fun GlagolKeepaliveWatcher.onMessageReceived() {
    if (lastActivityTime > 0L) {
        lastActivityTime = clock.invoke()
    }
}

/**
 * Runs until cancelled: whenever the device has been silent for [SILENCE_LIMIT_MS] since its last
 * message and the last ping, asks for a ping.
 */
suspend fun GlagolKeepaliveWatcher.watch() {
    while (true) {
        val wait = maxOf(lastActivityTime, lastPingTime) + SILENCE_LIMIT_MS - clock.invoke()
        if (wait > 0L) {
            delay(wait)
        } else {
            lastPingTime = clock.invoke()
            onPingRequired.invoke()
        }
    }
}
