package ru.yandex.video.player.drm

/** Posts a request body with the given headers and returns the response body. */
interface HttpDataSourceDelegate {

    fun executePost(url: String, data: ByteArray, requestProperties: Map<String, String>): ByteArray
}
