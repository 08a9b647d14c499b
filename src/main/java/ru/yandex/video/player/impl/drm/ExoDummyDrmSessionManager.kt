package ru.yandex.video.player.impl.drm

import android.os.Looper
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import ru.yandex.video.player.drm.DrmSessionManagerMode
import ru.yandex.video.player.drm.ExoDrmSessionManager
import ru.yandex.video.player.drm.MediaDrmCallbackDelegate

/**
 * Used when a source comes without DRM settings: it opens no DRM sessions, so clear content plays
 * and encrypted content fails as unsupported. The callback delegate and the mode are not used.
 */
class ExoDummyDrmSessionManager : ExoDrmSessionManager {

    override fun setMediaDrmCallbackDelegate(mediaDrmCallbackDelegate: MediaDrmCallbackDelegate) {
    }

    override fun setMode(mode: DrmSessionManagerMode, offlineLicenseKeyId: ByteArray?) {
    }

    override fun setPlayer(playbackLooper: Looper, playerId: PlayerId) {
        DrmSessionManager.DRM_UNSUPPORTED.setPlayer(playbackLooper, playerId)
    }

    override fun acquireSession(eventDispatcher: DrmSessionEventListener.EventDispatcher?, format: Format): DrmSession? =
        DrmSessionManager.DRM_UNSUPPORTED.acquireSession(eventDispatcher, format)

    override fun getCryptoType(format: Format): Int = DrmSessionManager.DRM_UNSUPPORTED.getCryptoType(format)
}
