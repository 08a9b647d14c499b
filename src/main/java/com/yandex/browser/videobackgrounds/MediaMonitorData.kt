/*
 * Holds a WebContents with the observer of its media session, for use as a value in sets and maps.
 */
package com.yandex.browser.videobackgrounds

import com.yandex.browser.media.MediaSessionStatusObserver
import org.chromium.content_public.browser.WebContents

data class MediaMonitorData(
    val webContents: WebContents,
    val mediaSessionObserver: MediaSessionStatusObserver
) {
    // Observers are compared by the media session they watch
    override fun equals(other: Any?): Boolean {
        // Two entries with different observer objects are still equal when they share the
        // WebContents and media session.
        return other is MediaMonitorData &&
            webContents == other.webContents &&
            mediaSessionObserver.mMediaSession == other.mediaSessionObserver.mMediaSession
    }

    override fun hashCode(): Int =
        webContents.hashCode() * 31 + mediaSessionObserver.mMediaSession.hashCode()
}
