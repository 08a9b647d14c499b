/*
 * Models the two DRM setups as a sealed hierarchy: a module identified by a license key id, or a
 * license proxy carrying a proxy URL, an optional provisioning URL and request parameters.
 * DrmProxy writes out the data-class members (componentN, copy, equals, hashCode, toString) by
 * hand, because it is open and a data class could not be. DrmProxyWithFreeRequestParams extends it
 * with an arbitrary string map.
 */
package ru.yandex.video.ott.data.dto

import androidx.annotation.Keep

@Keep
sealed class DrmConfig {

    @Keep
    data class DrmModule(val licenseKeyId: String) : DrmConfig()

    @Keep
    @Suppress("UJC")
    open class DrmProxy(
        val proxyUrl: String,
        val provisioningUrl: String?,
        val drmRequestParams: DrmRequestParams
    ) : DrmConfig() {

        operator fun component1(): String = proxyUrl

        operator fun component2(): String? = provisioningUrl

        operator fun component3(): DrmRequestParams = drmRequestParams

        fun copy(
            proxyUrl: String = this.proxyUrl,
            provisioningUrl: String? = this.provisioningUrl,
            drmRequestParams: DrmRequestParams = this.drmRequestParams
        ): DrmProxy = DrmProxy(proxyUrl, provisioningUrl, drmRequestParams)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact runtime class, so a DrmProxy never equals a subclass instance
            // with the same three fields.
            if (javaClass != other?.javaClass) return false
            other as DrmProxy
            if (proxyUrl != other.proxyUrl) return false
            if (provisioningUrl != other.provisioningUrl) return false
            if (drmRequestParams != other.drmRequestParams) return false
            return true
        }

        override fun hashCode(): Int {
            var result = proxyUrl.hashCode()
            result = 31 * result + (provisioningUrl?.hashCode() ?: 0)
            result = 31 * result + drmRequestParams.hashCode()
            return result
        }

        override fun toString(): String {
            return "DrmProxy(proxyUrl='$proxyUrl', provisioningUrl=$provisioningUrl, " +
                "drmRequestParams=$drmRequestParams)"
        }

    }

    @Keep
    class DrmProxyWithFreeRequestParams(
        proxyUrl: String,
        provisioningUrl: String?,
        drmRequestParams: DrmRequestParams?,
        val freeRequestParams: Map<String, String>
    ) : DrmProxy(proxyUrl, provisioningUrl, drmRequestParams ?: DrmRequestParams.DUMMY) {

        override fun toString(): String {
            return "DrmProxyWithFreeRequestParams(freeRequestParams=$freeRequestParams ${super.toString()})"
        }

    }

}
