package ru.yandex.video.player.drm

import java.io.IOException
import java.util.UUID

/**
 * Hands each request to [delegate]; a request that fails with an IOException is sent once more,
 * and a second failure is thrown to the caller.
 */
class RetriableMediaDrmCallbackDelegate(
    private val delegate: MediaDrmCallbackDelegate
) : MediaDrmCallbackDelegate {

    override fun executeKeyRequest(
        delegate: HttpDataSourceDelegate,
        url: String,
        requestData: ByteArray,
        uuid: UUID
    ): ByteArray = retrying { this.delegate.executeKeyRequest(delegate, url, requestData, uuid) }

    override fun executeProvisionRequest(
        delegate: HttpDataSourceDelegate,
        defaultUrl: String,
        requestData: ByteArray,
        uuid: UUID
    ): ByteArray = retrying { this.delegate.executeProvisionRequest(delegate, defaultUrl, requestData, uuid) }

    override fun setVideoSessionIdQueryParam(videoSessionId: String) {
        delegate.setVideoSessionIdQueryParam(videoSessionId)
    }

    private inline fun retrying(request: () -> ByteArray): ByteArray =
        try {
            request()
        } catch (e: IOException) {
            request()
        }
}
