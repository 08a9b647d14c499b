/*
 * Sends each DRM request as one blocking OkHttp POST, because execute() holds the calling thread
 * until the reply arrives.
 */
package ru.yandex.video.player.impl.drm

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.yandex.video.player.drm.HttpDataSourceDelegate

/** Posts DRM requests through [client]; an unsuccessful response code is thrown as an IOException. */
class OkHttpDataSourceDelegateImpl(private val client: OkHttpClient) : HttpDataSourceDelegate {

    override fun executePost(url: String, data: ByteArray, requestProperties: Map<String, String>): ByteArray {
        val builder = Request.Builder().url(url).post(data.toRequestBody())
        for ((name, value) in requestProperties) {
            // header() replaces any earlier value of the same name, so each map entry yields
            // exactly one header.
            builder.header(name, value)
        }
        // use closes the response on every path, including the throw below.
        client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("DRM request to $url failed with code ${response.code}")
            }
            // When the response has no body, an empty array is returned instead of null.
            return response.body?.bytes() ?: ByteArray(0)
        }
    }
}
