/*
 * Immutable record tying a device id to its conversation and to that device's current connection
 * state.
 */
package ru.yandex.quasar.glagol.impl.model

import ru.yandex.quasar.glagol.impl.ConversationImpl
import ru.yandex.quasar.glagol.model.DeviceConnectionState
import ru.yandex.quasar.glagol.model.DeviceId

internal data class ConnectionState(val id: DeviceId,
                                    val conversation: ConversationImpl,
                                    val state: DeviceConnectionState)
