/*
 * Statuses of a BLE configuration run. Each status pairs a code from the peripheral with two
 * flags: whether the run has ended and whether it failed. A status can render itself as a one-line
 * JSON report tagged with a device id.
 */
package com.yandex.quasar.ble.connection.config;

import java.util.Locale;

public enum BleConfigurationStatus {
    NONE(0, true, true),

    // Generic error
    SOMETHING_WENT_WRONG(1, true, true),
    CANNOT_CONNECT_TO_THE_WIFI(2, true, true),
    WRONG_WIFI_PASSWORD(3, true, true),
    NO_ACCESS_WIFI(4, true, true),
    NO_ACCESS_ETHERNET(5, true, true),
    PROTOCOL_NOT_SUPPORTED(6, true, true),
    GENERIC_BLE_ERROR(7, true, true),

    // Steps
    STARTED(100, false, false),
    NETWORK_CONNECT_OK(101, false, false),
    BACKEND_REGISTER_OK(102, false, false),
    UPDATE_DOWNLOAD_START(103, false, false),
    /**
     * Shares code 103 with UPDATE_DOWNLOAD_START, and getDescription reports both as
     * update_download_started.
     */
    UPDATE_DOWNLOAD_STARTED(103, false, false),
    UPDATE_NOT_REQUIRED(104, false, false),
    UPDATE_DOWNLOAD_FINISHED(105, false, false),
    UPDATE_DOWNLOAD_INTERRUPTED(106, false, false),
    UPDATE_IS_REQUIRED(107, false, false),
    CONFIGURATION_FINISHED(108, false, false),

    // Last steps
    OK(109, true, false),

    /**
     * Integer.MIN_VALUE marks every status from here on as having no peripheral code.
     */
    UNKNOWN(Integer.MIN_VALUE, false, false),
    /**
     * This is the only status that is an error without being terminal.
     */
    GATT_IS_BUSY(Integer.MIN_VALUE, false, true),
    X_TOKEN_ACQUISITION_FAILED(Integer.MIN_VALUE, true, true),
    BLE_CONNECTIVITY_ERROR(Integer.MIN_VALUE, true, true),
    ENCRYPTION_REQUEST_FAILED(Integer.MIN_VALUE, true, true),
    NON_ENCRYPTED_CLOUD_DEVICE(Integer.MIN_VALUE, true, true),
    ENCRYPTION_EMPTY_BODY(Integer.MIN_VALUE, true, true),
    NO_CONNECT_CHARACTERISTIC(Integer.MIN_VALUE, true, true),
    CANNOT_BUILD_PROVIDE_CONFIG_MESSAGE(Integer.MIN_VALUE, true, true),
    SENT_TO_STATION(Integer.MIN_VALUE, false, false),

    ;
    public final int codeFromPeripheral;
    /**
     * Set for NONE, codes 1 to 7, OK and the MIN_VALUE failures except GATT_IS_BUSY. OK is the
     * only terminal status that is not an error.
     */
    public final boolean terminal;
    /**
     * Picks the JSON key in jsonString: "error" when set, "status" otherwise.
     */
    public final boolean isError;

    BleConfigurationStatus(int codeFromPeripheral, boolean terminal, boolean isError) {
        this.codeFromPeripheral = codeFromPeripheral;
        this.terminal = terminal;
        this.isError = isError;
    }

    public final String getDescription() {
        // UPDATE_DOWNLOAD_START is described the same way as UPDATE_DOWNLOAD_STARTED
        if (this == UPDATE_DOWNLOAD_START) {
            return "UPDATE_DOWNLOAD_STARTED".toLowerCase(Locale.ROOT);
        }
        // Locale.ROOT keeps the lowercase result the same whatever the device locale is.
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * For example, WRONG_WIFI_PASSWORD with "abc" gives { "error": "wrong_wifi_password",
     * "deviceId": "abc" }. A null deviceId is written as "null".
     */
    public final String jsonString(String deviceId) {
        String errorKey = isError ? "error" : "status";
        String jsonString = "{ \"" + errorKey + "\": \"" + this.getDescription() + "\", \"deviceId\": \"" + deviceId + "\" }";
        return jsonString;
    }
}
