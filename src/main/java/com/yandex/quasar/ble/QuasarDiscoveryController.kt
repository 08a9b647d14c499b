/*
 * Checks Bluetooth hardware, power and permission state, reads a peripheral's WiFi list over GATT,
 * and sends WiFi plus token configuration to a peripheral. Both GATT operations share one path:
 * run the checks in getReasonsToFail, look the peripheral up in peripheralRepository, refuse when
 * bleGattConnectionsManager already holds a connection for that device, and otherwise add a new
 * connection object to manager.connections under connectionsLocker. The WiFi list comes back by
 * resuming a suspended coroutine. Configuration status comes back through the setupStatus field,
 * which processSetupStatusCached forwards. Bluetooth-off broadcasts reach onBluetoothOff and then
 * discoveryCallback; stopDiscovery clears the scan state.
 */
package com.yandex.quasar.ble

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build

import androidx.annotation.RequiresApi

import com.yandex.quasar.ble.connection.BleGattConnector
import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.galraro.logging.KLog
import com.yandex.iot.permissions.domain.dto.PermissionType
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate
import com.yandex.iot.report.domain.EventReporter
import com.yandex.quasar.am.AmCodeProvider
import com.yandex.quasar.am.XTokenCodeType
import com.yandex.quasar.analytics.BLERequestWifiError
import com.yandex.quasar.analytics.QuasarGetCodeFailure
import com.yandex.quasar.ble.BleDiscoveryUtils.BLUETOOTH_PERMISSIONS_API
import com.yandex.quasar.ble.BleDiscoveryUtils.CHARACTERISTIC_WIFI_LIST_UUID
import com.yandex.quasar.ble.cloud.CloudConfigDTO
import com.yandex.quasar.ble.connection.BleGattConnectionsManager
import com.yandex.quasar.ble.connection.characteristic.ReadBleCharacteristicErrorCode
import com.yandex.quasar.ble.connection.characteristic.ReadBleCharacteristicRequester
import com.yandex.quasar.ble.connection.config.BleConfigurationStatus
import com.yandex.quasar.ble.connection.config.BleGattConfigProvider
import com.yandex.quasar.ble.connection.wifi.BleWiFiListResult
import com.yandex.quasar.ble.connection.wifi.BleWiFiListResultAdapter
import com.yandex.quasar.ble.connection.wifi.WifiRecord
import com.yandex.quasar.ble.connection.wifi.WifiRecordNative
import com.yandex.quasar.ble.peripheral.`BleDeviceInfo$YandexBleDeviceInfo` as YandexBleDeviceInfo
import com.yandex.quasar.ble.peripheral.PeripheralRepository
import com.yandex.quasar.ble.peripheral.PeripheralRepositoryImpl

import io.appmetrica.analytics.AppMetricaYandex
import io.appmetrica.analytics.IReporterYandex
import ru.rustore.sdk.appupdate.MultiRoleAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Implements BluetoothOffStateCallback so that the broadcast receiver built below can report
 * Bluetooth turning off to this controller.
 */
class QuasarDiscoveryController(
    internal val coroutineScope: CoroutineScope,
    private val activity: Activity,
    private val appDelegate: IotQuasarAppDelegate,
    private val bleGattConnectionsManager: BleGattConnectionsManager,
    internal val analytics: EventReporter
) : BluetoothOffStateCallback {
    /**
     * System services come from the application context rather than from the activity, and the
     * receiver is unregistered from the same context.
     */
    private val context = activity.applicationContext
    private val packageManager = context.packageManager
    /**
     * Only read through a safe call in stopDiscovery, so while it is null, stopping a scan does
     * nothing.
     */
    private var bluetoothLeScanner: BluetoothLeScanner? = null
    /**
     * Guards stopDiscovery: while false, that method returns at once and neither stops the scan
     * nor unregisters the receiver.
     */
    private var scanning = false
    /**
     * Each provideConfigInternal call replaces this callback, so a status sent through
     * processSetupStatusCached reaches whichever callback was stored last.
     */
    internal var setupStatus: ((status: BleConfigurationStatus, cloudDeviceId: String?) -> Unit)? = null

    /**
     * The receiver holds this controller as its Bluetooth-off callback.
     */
    private val bluetoothStateBroadcastReceiver = BluetoothStateBroadcastReceiver(this)

    /**
     * Receives failures from scanFailed; stopDiscovery sets it to null, and after that failures
     * are dropped by the safe invoke.
     */
    private var discoveryCallback: ((BleDiscoveryFailedInfo) -> Unit)? = null

    /**
     * CALLBACK_TYPE_ALL_MATCHES reports every matching advertisement, not only the first match or
     * a lost device.
     */
    private val scanSettings: ScanSettings = ScanSettings.Builder()
        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
        .build()

    /**
     * Created and owned by this controller; getYandexPeripheral resolves device ids against it.
     */
    private val peripheralRepository: PeripheralRepository = PeripheralRepositoryImpl()
    /**
     * Lazy, so the reporter is fetched on first use; scanCallback receives a lambda rather than
     * the reporter, so building the callback does not force it.
     */
    private val cloudAnalytics: IReporterYandex by lazy {
        AppMetricaYandex.getReporter(context, "YOUR_APPMETRICA_API_KEY")
    }

    /**
     * stopDiscovery passes this same instance to stopScan, because Android identifies the scan to
     * stop by its callback.
     */
    private val scanCallback = BleDiscoveryScanCallback(this) { cloudAnalytics }

    /**
     * A single function reference, created once and handed to BleGattConfigProvider; it reads
     * setupStatus when it is called, not when it is created.
     */
    private val processSetupStatusCached = this::processSetupStatus

    /**
     * Suspends until the requester delivers one WiFi-list read. Failed checks return
     * DEVICE_INITIALIZATION_FAILED and an unknown id returns NO_SUCH_DEVICES; both carry the
     * requested deviceId and a final flag of true. An existing connection for the device returns
     * GATT_IS_BUSY with peripheral.id and a final flag of false.
     */
    @SuppressLint("MissingPermission")
    suspend fun getBleDeviceWiFiList(deviceId: String): BleWiFiListResult {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "getBleDeviceWiFiList was requested")
        }
        val bluetoothAdapter = receiveBluetoothAdapter()
        // Any reason, for example Bluetooth being off alone, fails the whole request; the list of
        // reasons only goes to the log.
        val reasonsToFail = getReasonsToFail(bluetoothAdapter)
        if (reasonsToFail.isNotEmpty()) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, null, "Feature is unavailable. The reasons are: $reasonsToFail")
            }
            return BleWiFiListResult(
                deviceId,
                null,
                ReadBleCharacteristicErrorCode.DEVICE_INITIALIZATION_FAILED,
                true
            )
        }
        val peripheral = getYandexPeripheral(deviceId)
        if (peripheral == null) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "Can't get WiFi list. Peripheral not found, available peripherals: $peripheralRepository")
            }
            return BleWiFiListResult(
                deviceId,
                null,
                ReadBleCharacteristicErrorCode.NO_SUCH_DEVICES,
                true
            )
        }
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "Start to read WiFi list")
        }

        val manager = bleGattConnectionsManager
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "WiFi list requested")
        }
        // A match by bluetoothDevice means another GATT operation on the same device is still
        // registered with the manager.
        val connection = manager.find(manager.connections, peripheral.bluetoothDevice)
        return if (connection != null) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, null, "GATT is busy")
            }
            BleWiFiListResult(
                peripheral.id,
                null,
                ReadBleCharacteristicErrorCode.GATT_IS_BUSY,
                false
            )
        } else {
            // Only the requester's callback resumes this continuation, so the coroutine stays
            // suspended until that callback runs or the caller is cancelled.
            suspendCancellableCoroutine<BleWiFiListResult> { continuation ->
                val safeContinuation = SafeCancellableContinuationWrapper(continuation)
                val requester = ReadBleCharacteristicRequester(
                    manager.coroutineScope,
                    manager.context,
                    peripheral,
                    CHARACTERISTIC_WIFI_LIST_UUID,
                    manager
                ) { characteristic ->
                    if (KLog.delegate.isEnabled()) {
                        KLog.print(2, null, "WiFiList pass to discover delegate")
                    }
                    // The device sends its networks as a JSON list under its own keys; signal
                    // levels are kept within SIGNAL_INTERVAL.
                    val wiFiList = characteristic.value?.let { value ->
                        Json.decodeFromString<List<WifiRecordNative>>(value).map {
                            WifiRecord(it.ssid, it.secure, it.signal.coerceIn(BleWiFiListResultAdapter.SIGNAL_INTERVAL))
                        }
                    }
                    val error = characteristic.error
                    // The result carries whether the read is final.
                    val isFinal = characteristic.finished
                    // The reported id is peripheral.id, the repository entry's id, not the
                    // deviceId argument.
                    safeContinuation.resume(
                        BleWiFiListResult(
                            peripheral.id,
                            wiFiList,
                            error,
                            isFinal
                        )
                    )
                }
                // This is the same device as the peripheral's, read back through the requester.
                val bluetoothDevice = requester.peripheral.bluetoothDevice
                // Auto-connect only to bonded devices
                val gatt = bluetoothDevice.connectGatt(
                    requester.context,
                    bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED,
                    requester,
                    BluetoothDevice.TRANSPORT_LE
                )
                // The connector can only be built once connectGatt has returned the gatt handle,
                // and it is attached before the requester is registered.
                requester.connector = BleGattConnector(requester.coroutineScope, gatt, requester.bleGattConnectionsManager)
                // Runs before the requester is added below, so the manager still sees the
                // connections list without this request.
                manager.registerReceiverIfConnectionsIsEmpty()
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "Created new GATT client for device ${peripheral.bluetoothDevice.address}")
                }
                // The add is serialized with any other code that locks manager.connectionsLocker.
                synchronized(manager.connectionsLocker) {
                    manager.connections.add(requester)
                }
            }
        }
    }

    /**
     * Builds BleStatusInfo from an authorization status and a power status. When
     * BLUETOOTH_PERMISSIONS_API is set, authorization depends only on the Bluetooth permission
     * set. Otherwise it needs fine location, then the LOCATION permission type, then an enabled
     * GPS or network provider. Example: location granted but both providers off gives RESTRICTED,
     * while fine location missing gives DENIED.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getBleStatus(): BleStatusInfo {
        val bluetoothAdapter = receiveBluetoothAdapter()
        val authorizationStatus: BleAuthStatus = if (BLUETOOTH_PERMISSIONS_API) {
            val permissionStatus = appDelegate.getPermissionStatus(bluetoothPermissions.value)
            if (permissionStatus) {
                BleAuthStatus.AUTHORIZED
            } else {
                BleAuthStatus.DENIED
            }
        } else {
            val permissionStatus = appDelegate.getPermissionStatus(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            if (permissionStatus) {
                val locationManager = activity
                    .applicationContext
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager
                try {
                    // A SecurityException from this check or from isProviderEnabled lands in the
                    // catch below and gives RESTRICTED.
                    val locationPermissionStatus = appDelegate.permissionStatusManager.getPermissionStatus(PermissionType.LOCATION)
                    when {
                        !locationPermissionStatus -> BleAuthStatus.RESTRICTED
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> BleAuthStatus.AUTHORIZED
                        else -> BleAuthStatus.RESTRICTED
                    }
                } catch (securityException: SecurityException) {
                    // Treat a Location Manager access failure as RESTRICTED
                    if (KLog.delegate.isEnabled()) {
                        KLog.print(5, "Location Manager access not granted", "", securityException)
                    }
                    BleAuthStatus.RESTRICTED
                }
            } else {
                BleAuthStatus.DENIED
            }
        }

        // Order matters here. The hardware check comes first, and it also lets
        // bluetoothAdapter.isEnabled below use a non-null adapter. Example: with an adapter
        // present, the new permission API and DENIED, the result is NOT_AVAILABLE, not
        // POWERED_OFF.
        val powerState = when {
            (
                bluetoothAdapter == null
                    || !packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
                    || !packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
            ) -> BlePowerStatus.NOT_AVAILABLE
            BLUETOOTH_PERMISSIONS_API && authorizationStatus != BleAuthStatus.AUTHORIZED -> {
                // We know nothing about power state until getting permissions
                BlePowerStatus.NOT_AVAILABLE
            }
            bluetoothAdapter.isEnabled -> BlePowerStatus.POWERED_ON
            else -> {
                BlePowerStatus.POWERED_OFF
            }
        }
        val result = BleStatusInfo(
            authorizationStatus,
            powerState
        )
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "getBleStatus")
        }
        return result
    }

    /**
     * Stops the scan, unregisters the state receiver, then clears the state. Both expected
     * exceptions are only logged, so the state is always reset once scanning was true.
     */
    @SuppressLint("MissingPermission")
    fun stopDiscovery() {
        // A second call after a successful stop ends here.
        if (!scanning) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, null, "Can't stop discovery. It's already stopped")
            }
            return
        }
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "stopDiscovery")
        }
        try {
            // stopScan throws IllegalStateException when Bluetooth is already off; the state is
            // still reset below.
            bluetoothLeScanner?.stopScan(scanCallback)
        } catch (e: IllegalStateException) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "Scan already stopped", e)
            }
        }
        try {
            context.unregisterReceiver(bluetoothStateBroadcastReceiver)
        } catch (e: IllegalArgumentException) {
            // A receiver that is not registered counts as already unregistered.
            if (KLog.delegate.isEnabled()) {
                KLog.print(4, null, "Receiver not registered")
            }
        }
        // With discoveryCallback cleared, later scanFailed calls, including Bluetooth-off events,
        // reach no one.
        scanning = false
        discoveryCallback = null
    }

    /** Whether the device supports BLE, the opposite of the BLE_NOT_SUPPORTED reason. */
    fun bluetoothScanningAvailable(): Boolean =
        packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    /** Whether the device has a Bluetooth adapter, the opposite of the BLUETOOTH_NOT_SUPPORTED reason. */
    fun bluetoothAdapterAvailable(): Boolean =
        receiveBluetoothAdapter() != null && packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)

    /**
     * Collects every failing condition instead of stopping at the first; an empty list means the
     * feature can be used. Example: a null adapter on a device without LE gives
     * BLUETOOTH_NOT_SUPPORTED and BLE_NOT_SUPPORTED. BLUETOOTH_OFF is checked only for a non-null
     * adapter, so a null adapter never yields it.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getReasonsToFail(bluetoothAdapter: BluetoothAdapter?): ArrayList<BleDiscoveryFailedInfo> {
        val reasons = ArrayList<BleDiscoveryFailedInfo>()
        if (bluetoothAdapter == null || !packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            reasons.add(
                BleDiscoveryFailedInfo(
                    BleDiscoveryFailedReason.BLUETOOTH_NOT_SUPPORTED,
                    "Bluetooth is not supported"
                )
            )
        }
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            reasons.add(
                BleDiscoveryFailedInfo(
                    BleDiscoveryFailedReason.BLE_NOT_SUPPORTED,
                    "BLE is not supported"
                )
            )
        }
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
            reasons.add(
                BleDiscoveryFailedInfo(
                    BleDiscoveryFailedReason.BLUETOOTH_OFF,
                    "Bluetooth is off"
                )
            )
        }
        // The permission set follows BLUETOOTH_PERMISSIONS_API, so at most one PERMISSION_DENIED
        // entry is added, and its message names which permission was checked.
        if (BLUETOOTH_PERMISSIONS_API) {
            if (!appDelegate.getPermissionStatus(bluetoothPermissions.value)) {
                reasons.add(
                    BleDiscoveryFailedInfo(
                        BleDiscoveryFailedReason.PERMISSION_DENIED,
                        "Bluetooth permission is denied"
                    )
                )
            }
        } else {
            if (!appDelegate.getPermissionStatus(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
                reasons.add(
                    BleDiscoveryFailedInfo(
                        BleDiscoveryFailedReason.PERMISSION_DENIED,
                        "Location permission is denied"
                    )
                )
            }
        }
        return reasons
    }

    /**
     * The safe cast makes a found device of another BleDeviceInfo type return null, the same as a
     * missing id.
     */
    private suspend fun getYandexPeripheral(deviceId: String): YandexBleDeviceInfo? {
        return peripheralRepository.findDeviceById(deviceId) as? YandexBleDeviceInfo
    }

    /**
     * Called by the broadcast receiver; reaches a listener only while discoveryCallback is set.
     */
    override fun onBluetoothOff() {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "Bluetooth is turned off")
        }
        scanFailed(BleDiscoveryFailedReason.BLUETOOTH_OFF, "Bluetooth is turned off")
    }

    /**
     * Entry point for plain WiFi setup. It reports the start event, then delegates with every
     * cloud field null and QUASAR_CODE, so the payload is built by the non-cloud encoding branch.
     */
    suspend fun provideConfig(
        deviceId: String,
        ssid: String?,
        password: String?,
        useSecurity: Boolean,
        encryption: String?,
        appDelegate: IotQuasarAppDelegate,
        amCodeProvider: AmCodeProvider,
        setupStatus: ((status: BleConfigurationStatus, cloudDeviceId: String?) -> Unit)
    ) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "provideConfig was requested")
        }
        analytics.report(BLERequestWifiError.PROVIDE_CONFIG_START)

        provideConfigInternal(
            deviceId = deviceId,
            ssid = ssid,
            password = password,
            useSecurity = useSecurity,
            encryption = encryption,
            cloudId = null,
            cloudKey = null,
            contractorIdLogin = null,
            contractorIdPass = null,
            cloudUrl = null,
            codeType = XTokenCodeType.QUASAR_CODE,
            appDelegate = appDelegate,
            amCodeProvider = amCodeProvider,
            setupStatus = setupStatus
        )
    }

    /**
     * Steps run in order: store the callback, check the device, find the peripheral, fetch the
     * token code, build the payload, check the platform and any busy connection, then register a
     * config provider. Each failure up to the empty-payload check reports analytics and calls
     * setupStatus once with a null cloud id before returning. The unknown-platform and busy cases
     * report through processSetupStatusCached instead. Once registered, further statuses can only
     * reach the caller through processSetupStatusCached, which the config provider holds.
     */
    suspend fun provideConfigInternal(
        deviceId: String,
        ssid: String?,
        password: String?,
        useSecurity: Boolean,
        encryption: String?,
        cloudId: String?,
        cloudKey: String?,
        contractorIdLogin: String?,
        contractorIdPass: String?,
        cloudUrl: String?,
        codeType: XTokenCodeType,
        appDelegate: IotQuasarAppDelegate,
        amCodeProvider: AmCodeProvider,
        setupStatus: ((status: BleConfigurationStatus, cloudDeviceId: String?) -> Unit)
    ) {
        // Stored first, so the unknown-platform and busy statuses below, which go through
        // processSetupStatusCached, reach this call's callback.
        this.setupStatus = setupStatus
        val reasonsToFail = getReasonsToFail(receiveBluetoothAdapter())
        if (reasonsToFail.isNotEmpty()) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, null, "Feature is unavailable. The reasons are: $reasonsToFail")
            }
            // The reason values are joined with a comma and a space into the single error field of
            // the analytics event.
            val reasonsDescription = reasonsToFail.map { it.reason }.joinToString(
                separator = ", ",
            )
            analytics.report(
                QuasarGetCodeFailure(
                    "quasar: provideCloudConfig start fail reason",
                    mapOf("error" to reasonsDescription)
                )
            )
            setupStatus(BleConfigurationStatus.BLE_CONNECTIVITY_ERROR, null)
            return
        }
        val peripheral = getYandexPeripheral(deviceId)
        if (peripheral == null) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "Can't provide. Peripheral not found")
            }
            analytics.report(BLERequestWifiError.PERIPHERAL_NOT_FOUND)
            setupStatus(BleConfigurationStatus.BLE_CONNECTIVITY_ERROR, null)
            return
        }
        // getOrNull turns any failed Result into null, so the cause is dropped and only
        // XTOKEN_LOADING_ERROR is reported. On the provideConfig path the contractor login and
        // password are null.
        val xTokenCode = amCodeProvider
            .getCode(codeType, contractorIdLogin, contractorIdPass).getOrNull()

        if (xTokenCode == null) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "Can't get xTokenCode")
            }
            analytics.report(BLERequestWifiError.XTOKEN_LOADING_ERROR)
            setupStatus(BleConfigurationStatus.X_TOKEN_ACQUISITION_FAILED, null)
            return
        }
        // The cloud-code branch serializes a CloudConfigDTO to JSON and sends its UTF-8 bytes;
        // cloudUrl is passed as deviceName and encryption as wifiTypeString.
        val plainTextForProvideConfig = if (codeType == XTokenCodeType.IOT_CLOUD_CODE) {
            analytics.report(BLERequestWifiError.CLOUD_PLAINTEXT_ENCODING_START)
            val cloudConfigJson: String =
                Json.encodeToString(
                    CloudConfigDTO(
                        xTokenCode = xTokenCode,
                        ssid = ssid,
                        password = password,
                        wifiTypeString = encryption,
                        clientId = cloudId,
                        clientSecret = cloudKey,
                        deviceName = cloudUrl
                    )
                )
            cloudConfigJson.toByteArray()
        } else {
            analytics.report(BLERequestWifiError.PLAINTEXT_ENCODING_START)
            // Maps the encryption string to the code passed as cs; any other value, null included,
            // maps to 4.
            val securityType = when (encryption) {
                "wep" -> 2
                "wpa" -> 3
                "none" -> 5
                "open" -> 1
                else -> 4
            }
            when {
                // Checked first, so "none" wins even with a null ssid: the payload carries an
                // empty ssid and password and only the token as identity.
                securityType == 5 -> {
                    MultiRoleAdapter.getRawEncodedCredentials(
                        cs = 5,
                        ssid = "",
                        passwordStr = "",
                        identity = xTokenCode
                    )
                }
                // For any other encryption, a null or empty ssid yields an empty array, which the
                // check below turns into CANNOT_BUILD_PROVIDE_CONFIG_MESSAGE.
                ssid.isNullOrEmpty() -> {
                    byteArrayOf()
                }
                // Only here is the mapped code used. When useSecurity is false, the else branch
                // sends 4 whatever encryption said; for example, "wep" with useSecurity false
                // gives cs 4.
                useSecurity -> {
                    MultiRoleAdapter.getRawEncodedCredentials(
                        cs = securityType,
                        ssid = ssid,
                        passwordStr = password,
                        identity = xTokenCode
                    )
                }
                else -> {
                    MultiRoleAdapter.getRawEncodedCredentials(
                        cs = 4,
                        ssid = ssid,
                        passwordStr = password,
                        identity = xTokenCode
                    )
                }
            }
        }
        // Both a null payload and an empty one end here; the empty one includes the missing-ssid
        // case above.
        if (plainTextForProvideConfig == null || plainTextForProvideConfig.isEmpty()) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "Can't build plaintext")
            }
            analytics.report(BLERequestWifiError.PLAINTEXT_ENCODING_BUILD_EMPTY)
            setupStatus(BleConfigurationStatus.CANNOT_BUILD_PROVIDE_CONFIG_MESSAGE, null)
            return
        }
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "Start providing config")
        }
        analytics.report(BLERequestWifiError.BLE_GATT_PROVIDE_CONFIG_START)
        val manager = bleGattConnectionsManager
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "Config providing requested")
        }
        // An unknown platform stops before any connection object exists. It reports
        // X_TOKEN_ACQUISITION_FAILED through processSetupStatusCached and sends the platform name
        // to the manager's analytics.
        if (peripheral.platform == BleDiscoveryPlatform.UNKNOWN) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "Platform is unknown. Can't provide config")
            }
            processSetupStatusCached(BleConfigurationStatus.X_TOKEN_ACQUISITION_FAILED, null)
            manager.analytics.report(
                BLERequestWifiError(
                    "BLE: unknown platform error",
                    mapOf("platform" to peripheral.platform.name)
                )
            )
        } else {
            // The same busy check as the WiFi-list path; a registered connection for the device
            // gives GATT_IS_BUSY and nothing new is created.
            val connection = manager.find(manager.connections, peripheral.bluetoothDevice)
            if (connection != null) {
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "GATT is busy")
                }
                processSetupStatusCached(BleConfigurationStatus.GATT_IS_BUSY, null)
                manager.analytics.report(BLERequestWifiError.GATT_BUSY)
            } else {
                // Unlike the WiFi-list path, no connectGatt call is made here. The provider
                // receives the payload, the cached status reference, the code type and the
                // manager's analytics.
                val configProvider = BleGattConfigProvider(
                    manager.coroutineScope,
                    manager.context,
                    peripheral,
                    plainTextForProvideConfig,
                    appDelegate,
                    manager,
                    processSetupStatusCached,
                    codeType,
                    manager.analytics
                )
                // As in the WiFi-list path, this runs before the provider is added to connections.
                manager.registerReceiverIfConnectionsIsEmpty()
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "Created new GATT client for device ${peripheral.bluetoothDevice.address}")
                }
                synchronized(manager.connectionsLocker) {
                    manager.connections.add(configProvider)
                }
            }
        }
    }

    /**
     * If setupStatus is null, the status is dropped.
     */
    private fun processSetupStatus(status: BleConfigurationStatus, cloudDeviceId: String?) {
        setupStatus?.invoke(status, cloudDeviceId)
    }

    /**
     * The cast is to a nullable type, so a missing Bluetooth service yields a null adapter, which
     * every caller treats as Bluetooth not being supported.
     */
    @SuppressLint("ScanPermission")
    private fun receiveBluetoothAdapter(): BluetoothAdapter? {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return bluetoothManager?.adapter
    }

    /**
     * The callback runs in a coroutine launched on coroutineScope rather than on the caller's
     * thread. discoveryCallback is read only when that coroutine runs, so if stopDiscovery runs
     * first, the failure is dropped.
     */
    internal fun scanFailed(reason: BleDiscoveryFailedReason, message: String) {
        coroutineScope.launch {
            discoveryCallback?.invoke(BleDiscoveryFailedInfo(reason, message))
        }
    }

    companion object {
        private const val DISCOVERY_TIMEOUT_MILLIS = 20_000L

        /**
         * Chosen once on first use: Android 12 (S) and later get BLUETOOTH_SCAN and
         * BLUETOOTH_CONNECT, and earlier versions get fine location, which BLE scanning requires
         * there.
         */
        private val bluetoothPermissions: Lazy<Array<String>> = lazy {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }
}
