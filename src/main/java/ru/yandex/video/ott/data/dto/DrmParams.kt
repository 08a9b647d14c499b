/*
 * Carries the DRM settings for a stream: optional free-form request parameters, the deprecated
 * typed request parameters, server entries and advanced Widevine options. It is a plain class that
 * reproduces data-class members by hand. The componentN functions and copy cover only the three
 * fields the secondary constructor takes, while equals, hashCode and toString also include
 * freeRequestParams, which can be replaced after construction.
 */
package ru.yandex.video.ott.data.dto

import androidx.annotation.Keep

@Keep
class DrmParams(
    var freeRequestParams: Map<String, String>?,
    @Deprecated("Deprecated")
    val requestParams: DrmRequestParams?,
    val servers: DrmServers?,
    val advanced: DrmAdvanced?
) {

    /**
     * Leaves freeRequestParams null; callers that need them set them afterwards through the
     * mutable property or setFreeRequestParams.
     */
    constructor(
        requestParams: DrmRequestParams?,
        servers: DrmServers?,
        advanced: DrmAdvanced?
    ) : this(null, requestParams, servers, advanced)

    @Deprecated("Deprecated")
    operator fun component1(): DrmRequestParams? = requestParams

    @Deprecated("Deprecated")
    operator fun component2(): DrmServers? = servers

    @Deprecated("Deprecated")
    operator fun component3(): DrmAdvanced? = advanced

    /**
     * The copy is built with the three-argument constructor, so its freeRequestParams starts as
     * null regardless of this instance's value.
     */
    @Deprecated("Deprecated")
    fun copy(
        requestParams: DrmRequestParams? = this.requestParams,
        servers: DrmServers? = this.servers,
        advanced: DrmAdvanced? = this.advanced
    ): DrmParams = DrmParams(requestParams, servers, advanced)

    internal fun setFreeRequestParams(freeRequestParams: Map<String, String>?) {
        this.freeRequestParams = freeRequestParams
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares against DrmParams exactly, so an instance of any subclass is never equal to a
        // DrmParams.
        if (DrmParams::class.java != other?.javaClass) return false
        other as DrmParams
        if (freeRequestParams != other.freeRequestParams) return false
        if (requestParams != other.requestParams) return false
        if (servers != other.servers) return false
        if (advanced != other.advanced) return false
        return true
    }

    override fun hashCode(): Int {
        var result = freeRequestParams?.hashCode() ?: 0
        result = 31 * result + (requestParams?.hashCode() ?: 0)
        result = 31 * result + (servers?.hashCode() ?: 0)
        result = 31 * result + (advanced?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DrmParams(freeRequestParams=$freeRequestParams, requestParams=$requestParams, " +
            "servers=$servers, advanced=$advanced)"
    }

}
