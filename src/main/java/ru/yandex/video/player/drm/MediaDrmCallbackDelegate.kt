package ru.yandex.video.player.drm

import java.util.UUID

/** Sends the DRM key and provisioning requests of a media session through [HttpDataSourceDelegate]. */
interface MediaDrmCallbackDelegate {

    fun executeKeyRequest(
        delegate: HttpDataSourceDelegate,
        url: String,
        requestData: ByteArray,
        uuid: UUID
    ): ByteArray

    fun executeProvisionRequest(
        delegate: HttpDataSourceDelegate,
        defaultUrl: String,
        requestData: ByteArray,
        uuid: UUID
    ): ByteArray

    fun setVideoSessionIdQueryParam(videoSessionId: String)
}
