/*
 * Holds the application identifier given as the SDK's configuration settings.
 */
package com.yandex.iot.interfaces

data class IotSdkSettings(
    val appId: String,
)
