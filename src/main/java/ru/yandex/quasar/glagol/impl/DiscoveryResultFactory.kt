package ru.yandex.quasar.glagol.impl

import android.net.nsd.NsdServiceInfo
import ru.yandex.quasar.glagol.Config
import ru.yandex.quasar.glagol.backend.model.Device
import ru.yandex.quasar.glagol.model.DeviceId
import ru.yandex.quasar.glagol.model.DiscoveryResultItem

/**
 * Turns a resolved mDNS service, or a backend device with its network info, into discovery items.
 */
internal object DiscoveryResultFactory {

    /**
     * The service's TXT record names its device, but no file says under which keys, so a resolved
     * service yields no item; devices are found through the backend's network info.
     */
    @Suppress("UNUSED_PARAMETER")
    fun toDiscoveryResultItem(service: NsdServiceInfo, devices: Map<DeviceId, Device>): DiscoveryResultItem? = null

    /**
     * One item for each address the backend knows for the device, keyed by the device's external
     * id; null when the backend gave no network info.
     */
    fun toDiscoveryResultItems(
        deviceId: DeviceId,
        device: Device,
        config: Config,
    ): Pair<String, List<DiscoveryResultItem>>? {
        val networkInfo = device.networkInfo ?: return null
        return device.id to networkInfo.ipAddresses.map { address ->
            DiscoveryResultItemImpl(
                serviceName = device.id,
                name = device.name,
                deviceId = deviceId.deviceId,
                host = address,
                port = networkInfo.port,
                platform = deviceId.platform,
                isAccessible = true,
                certificate = device.serverCertificate,
                shared = device.shared,
                isIntroduced = device.isIntroduced,
            )
        }
    }
}
