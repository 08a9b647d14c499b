package com.yandex.iot.web.domain

/**
 * The query parameters that describe the app and the device to the page, each under [key], the
 * name that the page's device info ([com.yandex.iot.general.domain.js.dto.DeviceInfo]) gives it.
 */
enum class QueryParameterKey(val key: String) {
    DEVICE_ID("did"),
    APP_ID("app_id"),
    PLATFORM("app_platform"),
    APP_VERSION_CODE("app_version"),
    APP_VERSION_NAME("app_version_name"),
    DEVICE_DENSITY("dp"),
    DEVICE_LANGUAGE("lang"),
    DEVICE_MANUFACTURER("manufacturer"),
    DEVICE_MODEL("model"),
    DEVICE_OS("os_version"),
    SCREEN_RESOLUTION("size"),
    INSTANCE_ID("uuid"),
    FCM_TOKEN("fcm_token"),
}
