/*
 * Holds one discovered device's attributes behind the DiscoveryResultItem interface. At
 * construction it derives a wss URI from host and port and a DeviceId from device id and platform;
 * the getters return these stored values unchanged.
 */
package ru.yandex.quasar.glagol.impl

import java.net.URI

import ru.yandex.quasar.glagol.model.DeviceId
import ru.yandex.quasar.glagol.model.DiscoveryResultItem

class DiscoveryResultItemImpl(
    private val serviceName: String,
    private val name: String,
    deviceId: String,
    host: String,
    port: Int,
    platform: String,
    private val isAccessible: Boolean,
    private val certificate: String?,
    private val shared: Boolean,
    private val isIntroduced: Boolean?
) : DiscoveryResultItem {
    /**
     * Built once, using the wss scheme and root path. Host and port are not stored separately, so
     * this URI is the only place they can be read back.
     */
    private val uri: URI = URI("wss", "", host, port, "/", "", "")
    /**
     * getDeviceId and getPlatform read through this object rather than the raw constructor
     * arguments.
     */
    private val id: DeviceId = DeviceId(deviceId, platform)
    override fun getDeviceId(): String = id.deviceId
    override fun getPlatform(): String = id.platform
    override fun getUri(): URI = uri
    override fun getId(): DeviceId = id
    override fun getServiceName(): String = serviceName
    override fun getName(): String = name
    override fun isAccessible(): Boolean = isAccessible
    override fun getCertificate(): String? = certificate
    override fun getShared(): Boolean = shared
    override fun isIntroduced(): Boolean? = isIntroduced
}
