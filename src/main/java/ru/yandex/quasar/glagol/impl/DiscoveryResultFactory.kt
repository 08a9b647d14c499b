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
     * The service names its device in its TXT record (deviceId, platform); it is accessible when the
     * user's backend devices hold that device, whose name and certificate the item then carries.
     */
    fun toDiscoveryResultItem(service: NsdServiceInfo, devices: Map<DeviceId, Device>): DiscoveryResultItem? {
        val deviceId = service.attributes["deviceId"]?.let { String(it) } ?: return null
        val platform = service.attributes["platform"]?.let { String(it) } ?: return null
        val host = service.host?.hostAddress ?: return null
        val device = devices[DeviceId(deviceId, platform)]
        return DiscoveryResultItemImpl(
            serviceName = service.serviceName,
            name = device?.name ?: service.serviceName,
            deviceId = deviceId,
            host = host,
            port = service.port,
            platform = platform,
            isAccessible = device != null,
            certificate = device?.serverCertificate,
            shared = device?.shared ?: false,
            isIntroduced = device?.isIntroduced,
        )
    }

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
