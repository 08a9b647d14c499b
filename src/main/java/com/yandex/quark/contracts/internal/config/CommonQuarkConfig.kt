package com.yandex.quark.contracts.internal.config

import com.yandex.quark.alice.AliceUuid
import com.yandex.quark.utils.device.DeviceId

internal data class CommonQuarkConfig(
    val appId: String,
    val uuid: AliceUuid,
    val deviceId: DeviceId,
) {
    // Platform, app version and quark version are fixed and folded into the hash as constants
    override fun hashCode(): Int {
        // The constants are the same for every instance, so hashes still agree with the generated
        // equals over appId, uuid and deviceId; Int overflow wraps.
        var result = (((appId.hashCode() * 31 - 438874707) * 31 - 191258131) * 31 + 1901686142) * 31
        result = (uuid.hashCode() + result) * 31
        return deviceId.hashCode() + result
    }

    /**
     * The platform and version values are fixed text, not properties.
     */
    override fun toString(): String =
        "CommonQuarkConfig(appId=$appId, platform=search_superapp_android, appVersion=251207.682, " +
            "quarkVersion=1.108.0, uuid=$uuid, deviceId=$deviceId)"
}
