/*
 * Holds the variable Alice settings appId, uuid and responseMode, while the fixed settings appear
 * only as constants in hashCode and toString. The generated equals compares just these three,
 * which stays consistent with the hash because the constant terms are the same for every instance.
 */
package com.yandex.quark.core.common.internal.config

import com.yandex.quark.alice.config.`ResponseMode$ByRequest`

data class AliceConfigInternal(
    val appId: String,
    val uuid: String,
    val responseMode: `ResponseMode$ByRequest`,
) {
    // The API key and the boolean flags are fixed and folded into the hash as constants
    override fun hashCode(): Int {
        var result = appId.hashCode()
        // Each step multiplies by 31 and adds the next term, so reordering these lines changes the
        // hash.
        result = result * 31 + 1180340539
        result = result * 31 + true.hashCode()
        result = result * 31 + true.hashCode()
        result = result * 31 + uuid.hashCode()
        result = result * 31 + responseMode.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + true.hashCode()
        return result
    }

    override fun toString(): String =
        "AliceConfigInternal(appId=$appId, speechkitApiKey=YOUR_SPEECHKIT_API_KEY, alwaysListen=true, " +
            "enableSpotters=true, uuid=$uuid, responseMode=$responseMode, vocalizerEnabled=false, " +
            "requireAuthorization=false, requireMetricaUuid=true)"
}
