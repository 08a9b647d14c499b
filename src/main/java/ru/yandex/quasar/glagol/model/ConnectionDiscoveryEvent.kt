/*
 * A discovery outcome is either a connected Conversation or a GlagolException; because the class
 * is sealed, when-expressions over it stay exhaustive.
 */
package ru.yandex.quasar.glagol.model

import ru.yandex.quasar.glagol.Conversation

sealed class ConnectionDiscoveryEvent {

    data class DeviceConnected(val connection: Conversation) : ConnectionDiscoveryEvent()
    data class Exception(val e: GlagolException) : ConnectionDiscoveryEvent()
}
