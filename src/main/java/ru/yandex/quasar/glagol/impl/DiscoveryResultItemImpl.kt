package ru.yandex.quasar.glagol.impl

import java.net.URI

import ru.yandex.quasar.glagol.model.DeviceId
import ru.yandex.quasar.glagol.model.DiscoveryResultItem

class DiscoveryResultItemImpl(
    override val serviceName: String,
    override val name: String,
    deviceId: String,
    host: String,
    port: Int,
    platform: String,
    override val isAccessible: Boolean,
    override val certificate: String?,
    override val shared: Boolean,
    override val isIntroduced: Boolean?
) : DiscoveryResultItem {
    /**
     * Always a secure WebSocket address at the root path, built from host and port.
     */
    override val uri: URI = URI("wss", "", host, port, "/", "", "")
    override val id: DeviceId = DeviceId(deviceId, platform)
    /**
     * Read through id so deviceId and platform always match it.
     */
    override val deviceId: String get() = id.deviceId
    override val platform: String get() = id.platform
}
