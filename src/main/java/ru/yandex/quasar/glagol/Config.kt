package ru.yandex.quasar.glagol

import ru.yandex.quasar.glagol.backend.model.DeviceScope

/**
 * Settings of device discovery and of the connections to found devices. searchingDevices, when
 * given, limits the backend devices to those ids.
 */
class Config @JvmOverloads constructor(
    val searchingDevices: Set<String>? = null,
    val deviceScopes: Set<DeviceScope> = emptySet(),
    val connectToBackendDevices: Boolean = false,
    val discoveryServiceType: String,
    val discoveryServiceNamePrefix: String,
    @JvmField val logsDiscoveryEnabled: Boolean,
    val logsConversationEnabled: Boolean,
    val logsConversationExtraEnabled: Boolean,
    val logsRawDeviceAnswerEnabled: Boolean,
    val strictSslDisabled: Boolean,
    val deviceConnectionTimeout: Int,
    val deviceRestoreConnectionTries: Int,
    val deviceCreateConnectionTries: Int,
    val deviceReconnectionDelay: Int,
    val deviceReadTimeout: Int,
)
