/*
 * Error kinds for Quasar operations: parsing, location, Wi-Fi state, cancellation, failed requests
 * and an empty result.
 */
package com.yandex.iot.quasar.domain.js.dto;

public enum QuasarError {
    PARSE_ERROR,
    NO_LOCATION_ENABLED,
    NOT_CONNECTED_TO_WIFI,
    WIFI_ENABLING_ERROR,
    PREVIOUS_NOT_FINISHED,
    CANCELED,
    SOMETHING_WENT_WRONG,
    REQUEST_FAILED,
    PARSING_RESULT_FAILED,
    EMPTY
}
