/*
 * Turns BLE scan results into device records and hands them to the discovery controller. Each
 * result is tried as a cloud device, then as a Yandex device, then as a Matter device, and the
 * first non-null record is used. The Yandex and cloud parsers read manufacturer data under
 * MANUFACTURER_ID, whose first byte selects the platform. Matter results are recognised by their
 * service data instead. Scan failures with a known code become a failure reason and message passed
 * to the controller's scanFailed.
 */
package com.yandex.quasar.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.ParcelUuid
import com.yandex.quasar.ble.peripheral.BleDeviceInfo
import io.appmetrica.analytics.IReporterYandex
import kotlinx.coroutines.launch
import com.yandex.quasar.ble.peripheral.`BleDeviceInfo$YandexBleDeviceInfo`
import com.yandex.quasar.ble.peripheral.`BleDeviceInfo$MatterBleDeviceInfo`

class BleDiscoveryScanCallback(
    val discoveryController: QuasarDiscoveryController,
    val cloudAnalyticsProvider: () -> IReporterYandex
) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        // The cloud parser must run before the Yandex parser, because both read the same
        // manufacturer data. The Yandex parser would also accept an IOT_CLOUD_DEVICE
        // advertisement, but it would drop the vendor and product ids.
        val deviceInfo = result.getCloudDeviceInfo()
            ?: result.getYandexBleDeviceInfo()
            ?: result.getMatterBleDeviceInfo()

        if (deviceInfo == null) {
            return
        }

        // The analytics reporter is fetched from the provider only here, so ordinary scan results
        // never create it.
        if (deviceInfo is `BleDeviceInfo$YandexBleDeviceInfo` && deviceInfo.platform == BleDiscoveryPlatform.IOT_CLOUD_DEVICE) {
            val cloudAnalytics = cloudAnalyticsProvider.invoke()
            cloudAnalytics.reportEvent(
                "DEVICE_VISIBLE",
                mapOf(
                    "color_code" to deviceInfo.color,
                    "VID" to deviceInfo.cloudVendorId,
                    "PID" to deviceInfo.cloudProductId,
                )
            )
        }

        with(discoveryController) {
            // deviceFind runs in a coroutine launched in the controller's scope, so this scan
            // callback returns without waiting for it.
            coroutineScope.launch {
                deviceFind(deviceInfo)
            }
        }
    }

    override fun onScanFailed(errorCode: Int) {
        with(discoveryController) {
            // Error codes other than these four make no scanFailed call.
            when (errorCode) {
                ScanCallback.SCAN_FAILED_ALREADY_STARTED -> scanFailed(
                    BleDiscoveryFailedReason.ALREADY_STARTED,
                    "Scan is already started"
                )

                ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> scanFailed(
                    BleDiscoveryFailedReason.APPLICATION_REGISTRATION_FAILED,
                    "Application registration failed. Is Android failure"
                )

                ScanCallback.SCAN_FAILED_INTERNAL_ERROR -> scanFailed(
                    BleDiscoveryFailedReason.INTERNAL_ERROR,
                    "Internal android error"
                )

                ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED -> scanFailed(
                    BleDiscoveryFailedReason.BLE_NOT_SUPPORTED,
                    "Ble scan is not supported"
                )
            }
        }
    }

    fun ScanResult.getMatterBleDeviceInfo(): `BleDeviceInfo$MatterBleDeviceInfo`? {
        return this.scanRecord?.getServiceData(MATTER_SERVICE_UUID)?.let {
            // Once the Matter UUID is present, every service-data entry is copied, keyed by its
            // UUID string. If the record has no service-data map, an empty one is used.
            val serviceData = this.scanRecord?.serviceData?.map { it.key.uuid.toString() to it.value }?.toMap()
            `BleDeviceInfo$MatterBleDeviceInfo`(
                this.device.address,
                this.rssi,
                LinkedHashMap(serviceData ?: emptyMap()),
            )
        }
    }

    fun ScanResult.getYandexBleDeviceInfo(): `BleDeviceInfo$YandexBleDeviceInfo`? {
        var supportWifiMesh: Boolean? = null
        var maxWifiMeshClients: Int? = null
        return this.scanRecord?.getManufacturerSpecificData(MANUFACTURER_ID)?.let {
            // The first byte is compared with each platform code truncated to a byte, and a byte
            // with no match gives UNKNOWN.
            val platform = BleDiscoveryPlatform.cachedValues.firstOrNull { platform ->
                it[0] == platform.code.toByte()
            } ?: BleDiscoveryPlatform.UNKNOWN

            // An unbonded Cherry advertising 0 in the third byte is skipped
            if (platform == BleDiscoveryPlatform.CHERRY && device.bondState != BluetoothDevice.BOND_BONDED && it.size > 2 && it[2] == 0.toByte()) {
                return null
            }

            if (it.size > 2) {
                // Only STATION_COMPACT reads the third byte as a mesh flag, where 1 means true and
                // any other value means false. Every other platform leaves the flag null.
                supportWifiMesh = when (platform) {
                    BleDiscoveryPlatform.STATION_COMPACT -> it[2] == 1.toByte()
                    else -> null
                }
            }

            if (it.size > 3) {
                // toInt keeps the byte's sign. For example, data [code, x, 1, 5] gives 5 clients,
                // while a byte of 0xFF gives -1.
                maxWifiMeshClients = it[3].toInt()
            }

            `BleDeviceInfo$YandexBleDeviceInfo`(
                this.device.address,
                this.rssi,
                platform,
                BleDiscoveryUtils.getColorName(it, platform),
                supportWifiMesh,
                maxWifiMeshClients,
                this.device,
                null,
                null,
                if (platform == BleDiscoveryPlatform.CHERRY) device.bondState == BluetoothDevice.BOND_BONDED else null,
            )
        }
    }

    fun ScanResult.getCloudDeviceInfo(): `BleDeviceInfo$YandexBleDeviceInfo`? {
        val data = this.scanRecord?.getManufacturerSpecificData(MANUFACTURER_ID) ?: return null
        val platform = BleDiscoveryPlatform.cachedValues.firstOrNull { platform ->
            data[0] == platform.code.toByte()
        } ?: BleDiscoveryPlatform.UNKNOWN

        // Returning null for any other platform passes the result on to the Yandex parser.
        if (platform != BleDiscoveryPlatform.IOT_CLOUD_DEVICE) {
            return null
        }

        // Vendor and product ids are little-endian 16-bit values
        val cloudVendorId = if (platform == BleDiscoveryPlatform.IOT_CLOUD_DEVICE && data.size >= 4) {
            (data[3].toInt() and 0xFF shl 8 or (data[2].toInt() and 0xFF)).toString()
        } else {
            null
        }
        // Masking with 0xFF stops sign extension. For example, data[4]=0x34 and data[5]=0x12 give
        // 0x1234, stored as "4660". Data shorter than six bytes leaves the product id null.
        val cloudProductId = if (platform == BleDiscoveryPlatform.IOT_CLOUD_DEVICE && data.size >= 6) {
            (data[5].toInt() and 0xFF shl 8 or (data[4].toInt() and 0xFF)).toString()
        } else {
            null
        }

        // Cloud records carry no mesh or bond information, so those fields are always null.
        return `BleDeviceInfo$YandexBleDeviceInfo`(
            this.device.address,
            this.rssi,
            BleDiscoveryPlatform.IOT_CLOUD_DEVICE,
            BleDiscoveryUtils.getColorName(data, platform),
            null,
            null,
            this.device,
            cloudVendorId,
            cloudProductId,
            null
        )
    }

    companion object {
        /**
         * A result is treated as a Matter device only when it has service data under this UUID.
         */
        val MATTER_SERVICE_UUID: ParcelUuid =
            ParcelUuid.fromString("0000fff6-0000-1000-8000-00805f9b34fb")
    }
}

// Manufacturer id under which the device data is advertised
private const val MANUFACTURER_ID = 2309
