package ru.yandex.video.player.impl.tracking.device

/**
 * The device the player reports in its tracking events. Fields left null are filled from Build by
 * DeviceInfoProviderImpl.populateInfo.
 */
data class DeviceInfo @JvmOverloads constructor(
    @JvmField val deviceType: DeviceType,
    @JvmField val id: String?,
    @JvmField val manufacturer: String? = null,
    @JvmField val model: String? = null,
    @JvmField val osVersion: String? = null,
    @JvmField val SoC: String? = null,
    @JvmField val vendor: String? = null,
    @JvmField val widevineSupported: Boolean? = null,
) {
    /** The fields by name, in declaration order. */
    val properties: Map<String, Any?>
        get() = linkedMapOf(
            "deviceType" to deviceType,
            "id" to id,
            "manufacturer" to manufacturer,
            "model" to model,
            "osVersion" to osVersion,
            "SoC" to SoC,
            "vendor" to vendor,
            "widevineSupported" to widevineSupported,
        )
}
