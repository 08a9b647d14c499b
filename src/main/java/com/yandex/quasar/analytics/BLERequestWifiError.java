/*
 * Defines a fixed set of shared report events, each a BLERequestWifiError built once at class load
 * with a text description and null params, so callers can pass the same object every time a step
 * or failure happens. The descriptions cover the start and failure of stages in sending
 * configuration, tokens and auth codes to a BLE peripheral. The public constructor also lets
 * callers build instances with their own description and params map.
 */
package com.yandex.quasar.analytics;

import com.yandex.iot.report.domain.Event$ParamsReport;

import java.util.Map;

public final class BLERequestWifiError extends Event$ParamsReport {
    /**
     * Despite its name, this constant carries the description COMMISSIONING_ERROR, and like every
     * constant here it passes null params.
     */
    public static final BLERequestWifiError INSTANCE = new BLERequestWifiError("COMMISSIONING_ERROR", null);
    public static final BLERequestWifiError COMMISSIONING_WIFI_SETUP_SENT = new BLERequestWifiError("COMMISSIONING_WIFI_SETUP_SENT", null);
    public static final BLERequestWifiError CLOUD_LOGS_INVALID_JSON = new BLERequestWifiError("BLE: Cloud logs error: invalid json", null);
    public static final BLERequestWifiError CIPHER_TEXT_OAUTH_TOKEN_NULL = new BLERequestWifiError("BLE: error on getting cipher text -  oAuth token is null, close connection", null);
    public static final BLERequestWifiError GATT_BUSY = new BLERequestWifiError("BLE: close providing because of gatt busy, already in progress", null);
    public static final BLERequestWifiError WRITE_CONFIG_START = new BLERequestWifiError("BLE: Start to write config on peripheral", null);
    public static final BLERequestWifiError BLE_GATT_PROVIDE_CONFIG_START = new BLERequestWifiError("BLE: bleGattProvideConfig start", null);
    public static final BLERequestWifiError XTOKEN_LOADING_ERROR = new BLERequestWifiError("BLE: close providing because of xtoken loading error", null);
    public static final BLERequestWifiError CLOUD_PLAINTEXT_ENCODING_START = new BLERequestWifiError("BLE: CLOUD plaintext encoding start", null);
    public static final BLERequestWifiError NO_SETUP_CREDENTIAL_CHARACTERISTIC = new BLERequestWifiError("BLE: Peripheral doesn't have setup credential characteristic", null);
    public static final BLERequestWifiError GET_CODE_START = new BLERequestWifiError("quasar: get code start", null);
    public static final BLERequestWifiError AUTH_CODE_RECEIVED = new BLERequestWifiError("BLE: Successfully received auth code", null);
    public static final BLERequestWifiError PERIPHERAL_NOT_FOUND = new BLERequestWifiError("quasar: provide config error peripheral not found", null);
    public static final BLERequestWifiError PLAINTEXT_ENCODING_BUILD_EMPTY = new BLERequestWifiError("BLE: plaintext encoding error: build is empty", null);
    public static final BLERequestWifiError PLAINTEXT_ENCODING_START = new BLERequestWifiError("BLE: plaintext encoding start", null);
    public static final BLERequestWifiError PROVIDE_CLOUD_CONFIG_START = new BLERequestWifiError("quasar: provideCloudConfig start", null);
    public static final BLERequestWifiError PROVIDE_CONFIG_START = new BLERequestWifiError("quasar: provideConfig start", null);

    /**
     * Both arguments go straight to the Event$ParamsReport constructor, and this class adds no
     * fields or checks of its own, so the null params map used by every constant above is passed
     * on as it is.
     */
    public BLERequestWifiError(String description, Map params) {
        super(description, params);
    }
}
