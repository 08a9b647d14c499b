/*
 * Runs one BLE setup session that delivers encrypted setup credentials to a peripheral. The class
 * is the GATT callback for its own connection, and BleGattConnector handles connection state, MTU,
 * service discovery and queued operations. After the device ID characteristic has been read chunk
 * by chunk, the class enables status notifications, and also cloud log notifications for cloud
 * peripherals. It then exchanges the device ID and the account OAuth token for ciphertext from a
 * server and writes the framed result to the setup credentials characteristic in chunks. Most
 * errors end the session through finish, and the resulting finalStatus is reported once the
 * connector signals that the GATT is closed. State shared between callbacks (deviceID,
 * accumulatedDid, pendingCloudLogsSubscription, reader and writer) requires the order: read device
 * ID, subscribe, encrypt, write.
 */
package com.yandex.quasar.ble.connection.config

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import android.net.Uri


import com.yandex.quasar.ble.connection.BleGattConnector
import com.galraro.logging.KLog
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate
import com.yandex.iot.report.domain.EventReporter
import com.yandex.quasar.am.XTokenCodeType
import com.yandex.quasar.analytics.BLERequestWifiError
import com.yandex.quasar.analytics.QuasarGetCodeFailure
import com.yandex.quasar.ble.BleDiscoveryPlatform
import com.yandex.quasar.ble.BleDiscoveryUtils
import com.yandex.quasar.ble.connection.BleGattConnection
import com.yandex.quasar.ble.connection.BleGattConnectionsManager
import com.yandex.quasar.ble.peripheral.`BleDeviceInfo$YandexBleDeviceInfo` as YandexBleDeviceInfo

import io.appmetrica.analytics.AppMetricaYandex
import io.appmetrica.analytics.IReporterYandex

import java.net.HttpURLConnection
import java.nio.ByteBuffer

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONException
import org.json.JSONObject


import melvirix.render.Measures

/**
 * Provides the setup configuration to a peripheral over BLE GATT.
 */
@SuppressLint("MissingPermission")
class BleGattConfigProvider(
    mainScope: CoroutineScope,
    val context: Context,
    val peripheral: YandexBleDeviceInfo,
    val plaintext: ByteArray,
    val quasarAppDelegate: IotQuasarAppDelegate,
    manager: BleGattConnectionsManager,
    val reportStatus: (BleConfigurationStatus, String?) -> Unit,
    val xTokenCodeType: XTokenCodeType,
    val analytics: EventReporter
) : BluetoothGattCallback(), BleGattConnection {

    /**
     * connectGatt runs during construction with this object as the callback. autoConnect is true
     * only for an already bonded device, and the LE transport is forced. Every later GATT callback
     * in this class goes through this connector's gatt.
     */
    val connector = BleGattConnector(
        mainScope,
        peripheral.bluetoothDevice.let { it.connectGatt(context, it.bondState == BluetoothDevice.BOND_BONDED, this, BluetoothDevice.TRANSPORT_LE ) },
        manager
    )

    /**
     * Reader used for both the chunked device ID read and the notification payloads. Its width and
     * height are set to zero before each fresh read, and its finished flag marks when the chunked
     * value is complete.
     */
    val characteristicReader = Measures('\u0000', 22)
    /**
     * Holds the framed credentials buffer and the chunk stride. Each write call fills the
     * characteristic from the buffer, so hasRemaining on that buffer shows whether any chunks are
     * left.
     */
    val characteristicWriter = BleCharacteristicWriter()

    /**
     * These bound references are stored once, so the connector is handed the same function objects
     * on every call.
     */
    val onGattFailCallback = ::onGattFail
    val onGattClosedCallback = ::onGattClosed
    val onStopTryingToConnectCallback = ::onStopTryingToConnect

    /**
     * Raw device ID bytes, appended chunk by chunk in onCharacteristicRead. This class never
     * clears it.
     */
    val deviceID = ArrayList<Byte>()

    /**
     * Set when the device ID read completes for a cloud peripheral. Consumed once in
     * onDescriptorWrite to chain the cloud logs subscription after the status subscription.
     */
    var pendingCloudLogsSubscription = false
    /**
     * Stays null until readDid runs, so any reportStatus call made before that receives a null
     * device ID.
     */
    var accumulatedDid: String? = null

    /**
     * Lenient decoder for server responses. Unknown keys in the encryption response are dropped
     * rather than failing the decode.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * The reporter is created on first use only, which means an access from a callback thread
     * happens after the context is available.
     */
    val cloudAnalytics: IReporterYandex by lazy {
        AppMetricaYandex.getReporter(context, "<CLOUD_ANALYTICS_API_KEY>")
    }

    // Newer callbacks delegate to the legacy ones, which read the value from the characteristic itself
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
        onCharacteristicRead(gatt, characteristic, status)
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        onCharacteristicChanged(gatt, characteristic)
    }

    /**
     * Closing goes through the connector with onGattClosed as the callback, so the stored
     * finalStatus is still reported on this path.
     */
    override fun close() {
        connector.closeGatt(onGattClosedCallback)
    }

    /**
     * finish does not call reportStatus itself. It stores the status and disconnects, and
     * finalStatus reaches reportStatus through onGattClosed when the connector reports the GATT
     * closed.
     */
    fun finish(gatt: BluetoothGatt, status: BleConfigurationStatus) {
        KLog.i { "Finish config providing. Status is ${status.description}"}
        finalStatus = status
        gatt.disconnect()
    }

    /**
     * The address comes from the connected GATT's device, not from the peripheral field passed in.
     */
    override fun getAddress(): String = connector.gatt.device.address

    // Final status must be set before disconnect.
    var finalStatus = BleConfigurationStatus.NONE

    /**
     * Turns the plaintext into a message the peripheral accepts and starts the chunked write. A
     * null token, a request exception, an empty body, a rejected encryption or a missing
     * characteristic each call finish with its own status and stop. OkHttp execute runs the
     * request synchronously on the calling thread.
     */
    fun getCipherTextAndProvideItToThePeripheral(gatt: BluetoothGatt, oauthToken: String?, deviceId: String) {
        if (oauthToken == null) {
            analytics.report(BLERequestWifiError.CIPHER_TEXT_OAUTH_TOKEN_NULL)
            KLog.w { "Auth token is null" }
            finish(gatt, BleConfigurationStatus.X_TOKEN_ACQUISITION_FAILED)
            return
        }
        analytics.report(
            BLERequestWifiError(
                "BLE: start work with cipher text and peripheral",
                mapOf(
                    "isCloudPeripheral" to (xTokenCodeType == XTokenCodeType.IOT_CLOUD_CODE)
                )
            )
        )
        // Encryption endpoint depends on whether the peripheral is a cloud one
        val quasarEncryptEndpoint = if (xTokenCodeType == XTokenCodeType.IOT_CLOUD_CODE) {
            // Cloud peripherals use the dedicated ciphertext URI, and all others use the flavor's
            // quasar URL. Both then get device_id and platform query parameters appended.
            quasarAppDelegate.cipherTextCloudUri
        } else {
            Uri.parse(quasarAppDelegate.urlConfig.flavorConfig.quasarUrl)
        }
        // endPoint is the last path segment and is used only in analytics texts. For a path such
        // as /a/b/encrypt it is "encrypt", and for a URI without a path it is null, which prints
        // as "null".
        val endPoint = quasarEncryptEndpoint.path?.substringAfterLast("/")
        val encryptionRequest = Request.Builder().run {
                    url(
                        quasarEncryptEndpoint.buildUpon()
                            .appendQueryParameter("device_id", deviceId)
                            .appendQueryParameter("platform", peripheral.platform.platformName)
                            .build()
                            .toString()
                    )
                    // The request body is built from this provider object.
                    method("POST", PlaintextRequestBody(this@BleGattConfigProvider))
                    // The encrypt mode header is "3" for cloud codes, "2" for Station and Mini
                    // platforms, and "1" for every other platform. The cloud check comes first, so
                    // a cloud code on a Station still sends "3".
                    headers(
                        Headers.headersOf(
                            "Authorization", "OAuth $oauthToken",
                            "x-quasar-encrypt-mode",
                            if (xTokenCodeType == XTokenCodeType.IOT_CLOUD_CODE) {
                                "3"
                            } else if (listOf(BleDiscoveryPlatform.YANDEX_STATION, BleDiscoveryPlatform.YANDEX_MINI).contains(peripheral.platform)) {
                                "2"
                            } else {
                                "1"
                            }
                        )
                    )
                    build()
                }
        analytics.report(BLERequestWifiError("BLE cloud: encrypt_request, endPoint = $endPoint", null))
        // Any exception from building or sending the call, such as a network failure, ends the
        // session with ENCRYPTION_REQUEST_FAILED. A null exception message is reported as an empty
        // string.
        val encryptResponse = try {
            OkHttpClient().newCall(encryptionRequest).execute()
        } catch (e: Exception) {
            KLog.w { "Failed to send cipher text request error = ${e.message}" }
            analytics.report(
                BLERequestWifiError(
                    "BLE: error on getting cipher text -  request error, endPoint = $endPoint",
                    mapOf<String, String>("error" to (e.message ?: ""))
                )
            )
            finish(gatt, BleConfigurationStatus.ENCRYPTION_REQUEST_FAILED)
            return
        }

        KLog.i { "Send cipher text request" }

        // The result maps each response code to an error text, and an empty string means success.
        // Only 200 leaves it empty. For example, 204 becomes the no-encryption text and 418 falls
        // into the unexpected branch.
        val error = when (encryptResponse.code) {
            HttpURLConnection.HTTP_OK -> {
                analytics.report(
                    BLERequestWifiError(
                        "BLE: encrypt_request success, endPoint = $endPoint",
                        null
                    )
                )
                ""
            }
            HttpURLConnection.HTTP_NO_CONTENT -> {
                analytics.report(
                    BLERequestWifiError(
                        "BLE: encryption - response ${HttpURLConnection.HTTP_NO_CONTENT} error,This peripheral can't work with encryption, endPoint = $endPoint",
                        null
                    )
                )
                "This peripheral can't work with encryption"
            }
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                analytics.report(
                    BLERequestWifiError(
                        "BLE: encryption - response ${HttpURLConnection.HTTP_BAD_REQUEST} error, one or more parameters lost, endPoint = $endPoint",
                        null
                    )
                )
                "Some parameters for the request are missing"
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                analytics.report(
                    BLERequestWifiError(
                        "BLE: encryption - response ${HttpURLConnection.HTTP_INTERNAL_ERROR} error, Server can't encrypt this request, endPoint = $endPoint",
                        null
                    )
                )
                "Server can't encrypt this request"
            }
            else -> {
                analytics.report(
                    BLERequestWifiError(
                        "BLE: encryption - response code = ${encryptResponse.code}, unexpected error, endPoint = $endPoint",
                        null
                    )
                )
                "Unexpected error"
            }
        }
        // A 204 is the one non-success code that can still continue, because a non-cloud
        // peripheral then receives plaintext instead of ciphertext.
        val isEncryptResponseNoContent = encryptResponse.code == HttpURLConnection.HTTP_NO_CONTENT
        val plainTextMessage = if (error.isEmpty()) {
            KLog.i { "Plaintext has been encrypted. Provide cipher text" }
            // Plain text has been successfully encrypted. Provide cipher text
            val encryptedBody = encryptResponse.body?.string() ?: ""
            if (encryptedBody.isEmpty()) {
                analytics.report(
                    BLERequestWifiError(
                        "BLE: encryption error - body is empty, endPoint = $endPoint",
                        null
                    )
                )
                finish(gatt, BleConfigurationStatus.ENCRYPTION_EMPTY_BODY)
                return
            }
            // The body is decoded with the lenient decoder and re-encoded with the default Json.
            // The message sent therefore contains only the fields the serializer knows, in its own
            // layout. The cloud and non-cloud variants use different serializers.
            if (xTokenCodeType == XTokenCodeType.IOT_CLOUD_CODE) {
                json.decodeFromString(CipherCloudText.serializer(), encryptedBody).let {
                    Json.encodeToString(CipherCloudText.serializer(), it)
                }
            } else {
                json.decodeFromString(CipherText.serializer(), encryptedBody).let {
                    Json.encodeToString(CipherText.serializer(), it)
                }
            }
        } else {
            // For a 204, cloud peripherals are refused with NON_ENCRYPTED_CLOUD_DEVICE, while
            // other peripherals get the plaintext wrapped in a JSON object.
            if (isEncryptResponseNoContent) {
                if (xTokenCodeType == XTokenCodeType.IOT_CLOUD_CODE) {
                    KLog.w { "Failed to encrypt: non encrypted peripheral CLOUD device - not accepted" }
                    analytics.report(
                        QuasarGetCodeFailure(
                            "BLE: cloud - non encrypted peripheral, finish endPoint = $endPoint",
                            null
                        )
                    )
                    finish(gatt, BleConfigurationStatus.NON_ENCRYPTED_CLOUD_DEVICE)
                    return
                } else {
                    analytics.report(
                        BLERequestWifiError(
                            "BLE: encryption - provide non encrypted plain text, endPoint = $endPoint",
                            null
                        )
                    )
                    KLog.i { "Developer's peripheral. Provide plaintext" }
                    "{\"plaintext\": \"$plaintext\"}"
                }
            } else {
                // Any 400, 500 or other non-200, non-204 code lands here and ends with
                // CANNOT_BUILD_PROVIDE_CONFIG_MESSAGE. The error text is included in the analytics
                // event and the log.
                analytics.report(
                    QuasarGetCodeFailure(
                        "BLE: encryption - failed to encrypt plain text, reason = $error, endPoint = $endPoint",
                        null
                    )
                )
                KLog.w { "Failed to encrypt plaintext. Reason is: $error" }
                finish(gatt, BleConfigurationStatus.CANNOT_BUILD_PROVIDE_CONFIG_MESSAGE)
                return
            }
        }
        // The characteristic is looked up only after a message exists, so a missing characteristic
        // is reported after the server round trip.
        val characteristic = with(connector) { gatt.getDiscoveryCharacteristic(BleDiscoveryUtils.CHARACTERISTIC_SETUP_CREDENTIALS_UUID) }
        if (characteristic == null) {
            analytics.report(BLERequestWifiError.NO_SETUP_CREDENTIAL_CHARACTERISTIC)
            KLog.w { "Peripheral doesn't have setup credential characteristic" }
            finish(gatt, BleConfigurationStatus.NO_CONNECT_CHARACTERISTIC)
            return
        }
        KLog.i { "Start to write setup credentials characteristic" }
        analytics.report(BLERequestWifiError.WRITE_CONFIG_START)

        // The message is encoded with the platform's default charset, which on Android is UTF-8.
        val messageBytes = plainTextMessage.toByteArray()

        // Message layout: protocol version, payload length, payload
        characteristicWriter.mByteBuffer = ByteBuffer.allocate(messageBytes.size + 4 /* size of int */ + 1 /* size of protocol version */)
            .put(1.toByte())
            .putInt(messageBytes.size)
            .put(messageBytes)
            .apply { position(0) }
        // Chunk size
        characteristicWriter.mRowStride = 512
        // The first chunk is placed into the characteristic here. Every later chunk is placed from
        // onCharacteristicWrite after the previous write is confirmed.
        characteristicWriter.write(characteristic)

        // This local lambda shadows the member onGattFail within this method. It adds a
        // flow-specific analytics event and then delegates to the member through
        // onGattFailCallback.
        val onGattFail: (BluetoothGatt) -> Unit = { failedGatt ->
            if (xTokenCodeType == XTokenCodeType.IOT_CLOUD_CODE) {
                // Generic error tracking
                cloudAnalytics.reportEvent("COMMISSIONING_ERROR")
            } else {
                analytics.report(
                    BLERequestWifiError.INSTANCE
                )
            }
            onGattFailCallback.invoke(failedGatt)
        }
        // Here "sent" is reported as soon as the first chunk write is accepted for sending, not
        // when the whole buffer has been delivered. Full delivery is reported as SENT_TO_STATION
        // in onCharacteristicWrite.
        val onChunkWriteSuccess: (BluetoothGatt) -> Unit = {
            if (xTokenCodeType == XTokenCodeType.IOT_CLOUD_CODE) {
                // Commissioning wifi setup sent
                cloudAnalytics.reportEvent("COMMISSIONING_WIFI_SETUP_SENT")
            } else {
                analytics.report(
                    BLERequestWifiError.COMMISSIONING_WIFI_SETUP_SENT
                )
            }
        }
        // A false return means the write could not be started, and no onCharacteristicWrite
        // callback will follow for it. That is why failure is handled right here.
        if (gatt.writeCharacteristic(characteristic)) {
            KLog.i { "Write operation was requested" }
            onChunkWriteSuccess.invoke(gatt)
        } else {
            KLog.w { "Failed to write setup credentials characteristic" }
            onGattFail.invoke(gatt)
        }
    }

    /**
     * Handles notifications from the status and cloud logs characteristics. Any other UUID ends
     * the session with NO_CONNECT_CHARACTERISTIC.
     */
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        super.onCharacteristicChanged(gatt, characteristic)

        when (characteristic.uuid) {
            BleDiscoveryUtils.CHARACTERISTIC_STATUS_UUID -> {
                // The reader is reset before each notification, so one notification's payload is
                // not mixed with an earlier read.
                characteristicReader.width = 0
                characteristicReader.height = 0
                val stringStatus = characteristicReader.read(characteristic).toString(Charsets.UTF_8)
                // A payload such as {"status": 5} maps to the enum entry whose codeFromPeripheral
                // is 5. No matching entry gives UNKNOWN, and a payload that is not JSON or lacks
                // an int status gives BLE_CONNECTIVITY_ERROR.
                val bleConfigurationStatus = try {
                    JSONObject(stringStatus)
                        .getInt("status")
                        .let { code -> BleConfigurationStatus.values().firstOrNull { it.codeFromPeripheral == code } ?: BleConfigurationStatus.UNKNOWN }
                } catch (e: JSONException) {
                    BleConfigurationStatus.BLE_CONNECTIVITY_ERROR
                }
                // UNKNOWN is logged and ignored. A terminal status ends the session through finish
                // without calling reportStatus directly, and a non-terminal status is passed on
                // together with the device ID gathered so far.
                if (bleConfigurationStatus != BleConfigurationStatus.UNKNOWN) {
                    if (bleConfigurationStatus.terminal) return finish(gatt, bleConfigurationStatus)
                    KLog.i { "Status retrieved ${bleConfigurationStatus.description}" }
                    reportStatus.invoke(bleConfigurationStatus, accumulatedDid)
                } else {
                    KLog.i { "Retrieved unknown status, skip" }
                }
            }
            BleDiscoveryUtils.CHARACTERISTIC_CLOUD_LOGS_UUID -> {
                characteristicReader.width = 0
                characteristicReader.height = 0
                val stringStatus = characteristicReader.read(characteristic).toString(Charsets.UTF_8)
                // Blank text counts as invalid without being parsed. The JSON check uses the
                // trimmed text, but the untrimmed string is what gets forwarded to the cloud
                // reporter.
                val isValidJson = stringStatus.isNotBlank() && try {
                    Json.parseToJsonElement(stringStatus.trim())
                    true
                } catch (e: Exception) {
                    false
                }
                if (isValidJson) {
                    cloudAnalytics.reportEvent("IOT_CLOUD_METRICS", stringStatus)
                } else {
                    analytics.report(BLERequestWifiError.CLOUD_LOGS_INVALID_JSON)
                    KLog.i { "Retrieved invalid json cloud logs, skip" }
                }
            }
            else -> {
                KLog.w { "onCharacteristicChanged with not expected characteristic: ${characteristic.uuid}" }
                finish(gatt, BleConfigurationStatus.NO_CONNECT_CHARACTERISTIC)
            }
        }
    }

    /**
     * Drives the chunked device ID read. A failed read status goes straight to the member
     * onGattFail, and an unexpected characteristic ends with BLE_CONNECTIVITY_ERROR.
     */
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        super.onCharacteristicRead(gatt, characteristic, status)
        if (status != BluetoothGatt.GATT_SUCCESS) return onGattFail(gatt)

        when (characteristic.uuid) {
            BleDiscoveryUtils.CHARACTERISTIC_DEVICE_ID_UUID -> {
                // A reader with zero width or one that has already finished marks the start of a
                // new read, so its width and height are reset before the first chunk is taken.
                if (characteristicReader.width == 0 || characteristicReader.finished) {
                    KLog.i { "Start to read device ID characteristic" }
                    characteristicReader.width = 0
                    characteristicReader.height = 0
                }

                // Each chunk is appended to deviceID. While the reader is not yet finished,
                // another readCharacteristic is issued on the same characteristic, and this
                // callback runs again for the next chunk.
                deviceID.addAll(characteristicReader.read(characteristic).toList())
                if (characteristicReader.finished) {
                    KLog.i { "Device ID has been successfully read" }
                    if (xTokenCodeType == XTokenCodeType.IOT_CLOUD_CODE) {
                        // The cloud logs subscription cannot start until the status subscription's
                        // descriptor write finishes, so only this flag is set for now.
                        pendingCloudLogsSubscription = true
                    }

                    // The block's Boolean result tells the connector whether the operation was
                    // issued, and every refusal path inside it returns false. On success, the CCCD
                    // write result arrives in onDescriptorWrite, which continues the flow.
                    connector.requestGattOperation(
                        gatt,
                        "Start subscribing status",
                        "Failed to subscribe status",
                        onGattFailCallback
                    ) {
                        val statusCharacteristic = with(connector) { gatt.getDiscoveryCharacteristic(BleDiscoveryUtils.CHARACTERISTIC_STATUS_UUID) }
                        if (statusCharacteristic == null) {
                            false
                        } else if ((statusCharacteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
                            KLog.w { "Status characteristic doesn't support notifications" }
                            false
                        } else if (!gatt.setCharacteristicNotification(statusCharacteristic, true)) {
                            KLog.w { "Failed to set characteristic notification" }
                            false
                        } else {
                            val descriptor = statusCharacteristic.getDescriptor(BleDiscoveryUtils.CCCD_DESCRIPTOR_UUID)
                            if (descriptor == null) {
                                KLog.w { "Descriptor of the status is not found" }
                                false
                            } else {
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                                gatt.writeDescriptor(descriptor).also { KLog.i { "Descriptor write status is $it" } }
                            }
                        }
                    }
                } else {
                    if (gatt.readCharacteristic(characteristic)) {
                        KLog.i { "Reading next chunk of the device ID characteristic" }
                    } else {
                        KLog.w { "Failed to read device ID characteristic" }
                        onGattFailCallback.invoke(gatt)
                    }
                }
            } else -> {
                KLog.w { "onCharacteristicRead with not expected characteristic: ${characteristic.uuid}" }
                finish(gatt, BleConfigurationStatus.BLE_CONNECTIVITY_ERROR)
            }
        }
    }

    /**
     * Continues the chunked credentials write until the writer's buffer is empty. A null
     * characteristic or a failed status goes to the member onGattFail.
     */
    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic?, status: Int) {
        super.onCharacteristicWrite(gatt, characteristic, status)
        if (characteristic == null || status != BluetoothGatt.GATT_SUCCESS) {
            onGattFail(gatt)
            return
        }

        when (characteristic.uuid) {
            BleDiscoveryUtils.CHARACTERISTIC_SETUP_CREDENTIALS_UUID -> {
                val buffer = characteristicWriter.mByteBuffer
                // Once every byte has been sent, the peripheral is told nothing more. The caller
                // is only informed with SENT_TO_STATION, and further progress arrives as status
                // notifications.
                if (buffer != null && !buffer.hasRemaining()) {
                    KLog.i { "Setup credentials has been successfully written" }
                    reportStatus.invoke(BleConfigurationStatus.SENT_TO_STATION, accumulatedDid)
                } else {
                    // The next chunk is placed into the characteristic before each write. For a
                    // 1205-byte frame with a 512 stride, this gives three writes of 512, 512 and
                    // 181 bytes.
                    characteristicWriter.write(characteristic)
                    if (gatt.writeCharacteristic(characteristic)) {
                        KLog.i { "Write next chunk to the setup credentials" }
                    } else {
                        KLog.w { "Failed to write setup credentials characteristic" }
                        onGattFailCallback.invoke(gatt)
                    }
                }
            } else -> {
                KLog.w { "onCharacteristicWrite with not expected characteristic: ${characteristic.uuid}" }
                finish(gatt, BleConfigurationStatus.NO_CONNECT_CHARACTERISTIC)
            }
        }
    }

    /**
     * Connection state handling lives in the connector. This class supplies only the fail, closed
     * and stop-trying callbacks that turn those events into reported statuses.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        super.onConnectionStateChange(gatt, status, newState)
        KLog.i { "Connection state change { status = $status, newState = $newState }" }
        connector.onConnectionStateChange(status, newState, onGattFailCallback, onGattClosedCallback, onStopTryingToConnectCallback)
    }

    /**
     * Continues the flow after a CCCD write. A null descriptor or a failed status goes to
     * onGattFail, and a non-CCCD descriptor ends with BLE_CONNECTIVITY_ERROR.
     */
    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor?, status: Int) {
        super.onDescriptorWrite(gatt, descriptor, status)
        if (descriptor == null || status != BluetoothGatt.GATT_SUCCESS) {
            onGattFail(gatt)
            return
        }

        when (descriptor.uuid) {
            BleDiscoveryUtils.CCCD_DESCRIPTOR_UUID -> {
                val characteristicUuid = descriptor.characteristic?.uuid
                KLog.i { "Descriptor has been written for characteristic: $characteristicUuid" }
                when (characteristicUuid) {
                    BleDiscoveryUtils.CHARACTERISTIC_STATUS_UUID -> {


                        // For a cloud peripheral, the status CCCD write is followed by the cloud
                        // logs subscription. The encryption step then waits for that descriptor's
                        // own callback.
                        if (pendingCloudLogsSubscription) {
                            pendingCloudLogsSubscription = false

                            connector.requestGattOperation(
                                gatt,
                                "Start cloud subscribing logs",
                                "Failed to subscribe cloud logs",
                                onGattFailCallback
                            ) {
                                val cloudLogsCharacteristic = with(connector) { gatt.getDiscoveryCharacteristic(BleDiscoveryUtils.CHARACTERISTIC_CLOUD_LOGS_UUID) }
                                var subscribed = false
                                if (cloudLogsCharacteristic != null && (cloudLogsCharacteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                                    if (gatt.setCharacteristicNotification(cloudLogsCharacteristic, true)) {
                                        val cloudLogsDescriptor = cloudLogsCharacteristic.getDescriptor(BleDiscoveryUtils.CCCD_DESCRIPTOR_UUID)
                                        if (cloudLogsDescriptor == null) {
                                            KLog.w { "Descriptor of the status is not found" }
                                        } else {
                                            cloudLogsDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                                            // subscribed is true only when the cloud logs
                                            // descriptor write was accepted. In that case the next
                                            // onDescriptorWrite, for the cloud logs
                                            // characteristic, reaches the else branch below and
                                            // continues from there.
                                            subscribed = gatt.writeDescriptor(cloudLogsDescriptor)
                                            KLog.i { "Descriptor write cloud status is $subscribed" }
                                        }
                                    } else {
                                        KLog.w { "Failed to set characteristic notification" }
                                    }
                                }

                                // Without a cloud logs subscription no descriptor callback follows, so continue here
                                if (!subscribed) {
                                    readDid()
                                    getCipherTextAndProvideItToThePeripheral(
                                        gatt,
                                        quasarAppDelegate.getCurrentAccountOauthToken(),
                                        String(deviceID.toByteArray())
                                    )
                                }
                                // The block always returns true because a failed subscription is
                                // not an error here: the flow has already continued in place
                                // without cloud logs.
                                true
                            }

                            // Returning here keeps the status branch from also starting the
                            // encryption step, which would otherwise run twice for cloud
                            // peripherals.
                            return
                        }

                        // Non-cloud path: the status subscription is the last one, so the device
                        // ID is recorded and the credentials step starts.
                        readDid()
                        getCipherTextAndProvideItToThePeripheral(
                            gatt,
                            quasarAppDelegate.getCurrentAccountOauthToken(),
                            String(deviceID.toByteArray())
                        )
                    }
                    else -> {
                        // Reached for the cloud logs CCCD and for any other characteristic's CCCD.
                        // Either way it starts the credentials step, so a cloud peripheral with a
                        // working log subscription continues from here.
                        readDid()
                        getCipherTextAndProvideItToThePeripheral(
                            gatt,
                            quasarAppDelegate.getCurrentAccountOauthToken(),
                            String(deviceID.toByteArray())
                        )
                    }
                }
            } else -> {
                KLog.w { "onDescriptorWrite with not expected descriptor: ${descriptor.uuid}" }
                finish(gatt, BleConfigurationStatus.BLE_CONNECTIVITY_ERROR)
            }
        }
    }

    /**
     * Every failure routed here reports DEVICE_UNABLE_TO_CONNECT to the cloud reporter, even for
     * non-cloud peripherals, and then ends with BLE_CONNECTIVITY_ERROR.
     */
    fun onGattFail(gatt: BluetoothGatt) {
        cloudAnalytics.reportEvent("DEVICE_UNABLE_TO_CONNECT")
        finish(gatt, BleConfigurationStatus.BLE_CONNECTIVITY_ERROR)
    }

    /**
     * Reports whatever finish last stored. If the GATT closes before any finish call, the status
     * is still NONE.
     */
    private fun onGattClosed() {
        reportStatus.invoke(finalStatus, accumulatedDid)
    }

    /**
     * Unlike onGattClosed, this ignores finalStatus and always reports BLE_CONNECTIVITY_ERROR.
     */
    private fun onStopTryingToConnect() {
        reportStatus.invoke(BleConfigurationStatus.BLE_CONNECTIVITY_ERROR, accumulatedDid)
    }

    /**
     * MTU negotiation results are passed to the connector, which receives onGattFailCallback for
     * the failure case.
     */
    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        super.onMtuChanged(gatt, mtu, status)
        KLog.i { "Mtu changed { mtu = $mtu, status = $status }" }
        connector.onMtuChanged(mtu, status, onGattFailCallback)
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        super.onServicesDiscovered(gatt, status)
        KLog.i { "Services discovered { status = $status }" }
        // Service discovery results are handled by the connector, with the fail callback and
        // onVerificationPassed passed along.
        connector.onServicesDiscovered(status, false, onGattFailCallback, ::onVerificationPassed)
    }

    private fun onVerificationPassed(gatt: BluetoothGatt) {
    }

    /**
     * Decodes the collected bytes with the default charset and stores them, so every later
     * reportStatus call carries this device ID. It also reports DEVICE_CONNECTED with the same
     * value to the cloud reporter.
     */
    fun readDid() {
        accumulatedDid = String(deviceID.toByteArray())

        cloudAnalytics.reportEvent(
            "DEVICE_CONNECTED",
            mapOf("did" to accumulatedDid)
        )
    }
}
