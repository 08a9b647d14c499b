package ru.yandex.video.player.drm

import com.google.android.exoplayer2.drm.DrmSessionManager

/**
 * The player's DRM session manager: license requests go through the [MediaDrmCallbackDelegate]
 * it is given, and [setMode] chooses between playback and a query of a stored offline license.
 */
interface ExoDrmSessionManager : DrmSessionManager {

    fun setMediaDrmCallbackDelegate(mediaDrmCallbackDelegate: MediaDrmCallbackDelegate)

    fun setMode(mode: DrmSessionManagerMode, offlineLicenseKeyId: ByteArray?)
}
