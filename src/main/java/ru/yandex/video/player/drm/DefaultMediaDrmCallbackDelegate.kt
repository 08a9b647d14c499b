/*
 * Sends DRM license and provisioning requests as POSTs through an HttpDataSourceDelegate. Key
 * requests send the client payload as the body, with a Content-Type chosen by DRM scheme, the
 * keyRequestProperties headers and, for PlayReady, a SOAPAction header. Provisioning requests put
 * the payload in the URL instead. equals and hashCode compare only keyRequestProperties.
 */
package ru.yandex.video.player.drm

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.Util
import java.util.UUID

class DefaultMediaDrmCallbackDelegate : MediaDrmCallbackDelegate {

    override fun executeKeyRequest(
        delegate: HttpDataSourceDelegate,
        url: String,
        requestData: ByteArray,
        uuid: UUID
    ): ByteArray {
        val requestUrl = if (url.isEmpty()) "" else url

        // The content type follows the DRM system UUID: PlayReady gets an XML SOAP body, ClearKey
        // gets JSON, and any other UUID gets the generic binary type.
        val contentType = when (uuid) {
            C.PLAYREADY_UUID -> "text/xml"
            C.CLEARKEY_UUID -> "application/json"
            else -> "application/octet-stream"
        }

        // Content-Type is put in first, so an entry in keyRequestProperties with the same key
        // replaces it.
        val requestProperties = mutableMapOf("Content-Type" to contentType).apply {
            putAll(keyRequestProperties)
            if (C.PLAYREADY_UUID == uuid) {
                put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense")
            }
        }
            .plus(keyRequestProperties)
        return delegate.executePost(requestUrl, requestData, requestProperties)
    }

    override fun executeProvisionRequest(
        delegate: HttpDataSourceDelegate,
        defaultUrl: String,
        requestData: ByteArray,
        uuid: UUID
    ): ByteArray {
        // The payload is decoded as UTF-8 and added to the URL without escaping. The leading &
        // only forms a valid parameter if defaultUrl already has a query string.
        val url = defaultUrl + "&signedRequest=" + Util.fromUtf8Bytes(requestData)
        return delegate.executePost(url, ByteArray(0), emptyMap())
    }

    override fun setVideoSessionIdQueryParam(videoSessionId: String) {

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultMediaDrmCallbackDelegate) return false
        if (keyRequestProperties != other.keyRequestProperties) return false
        return true
    }

    override fun hashCode(): Int {
        var result = false.hashCode() * 31
        result += keyRequestProperties.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultMediaDrmCallbackDelegate(" +
            "defaultLicenseUrl=" +
            ", forceDefaultLicenseUrl=false" +
            ", keyRequestProperties=$keyRequestProperties" +
            ")"
    }

    val keyRequestProperties: Map<String, String> = emptyMap()
}
