package ru.yandex.quasar.glagol

import ru.yandex.quasar.glagol.backend.model.DeviceScope

/**
 * Settings of device discovery and of the connections to found devices. searchingDevices, when
 * given, limits the backend devices to those ids; an empty service type or name prefix accepts
 * every service.
 */
class Config @JvmOverloads constructor(
    val searchingDevices: Set<String>? = null,
    val deviceScopes: Set<DeviceScope> = emptySet(),
    val connectToBackendDevices: Boolean = false,
    val discoveryServiceType: String = "",
    val discoveryServiceNamePrefix: String = "",
    val logsDiscoveryEnabled: Boolean = false,
    val logsConversationEnabled: Boolean = false,
    val logsConversationExtraEnabled: Boolean = false,
    val logsRawDeviceAnswerEnabled: Boolean = false,
    val strictSslDisabled: Boolean = false,
    val deviceConnectionTimeout: Int = 5000,
    val deviceRestoreConnectionTries: Int = 3,
    val deviceCreateConnectionTries: Int = 3,
    val deviceReconnectionDelay: Int = 1000,
    val deviceReadTimeout: Int = 5000,
)
