// Stand-in for opening a conversation with a speaker device (a device, not rebuilt here).
package ru.yandex.quasar.glagol.impl

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import ru.yandex.quasar.glagol.impl.model.DeviceUrl
import ru.yandex.quasar.glagol.logger.dt
import ru.yandex.quasar.glagol.model.DiscoveryResultItem

/**
 * Stand-in for opening a [ConversationImpl] with a device: a device only talks to a client that
 * holds its conversation token, and the backend exchange that gives one is not part of this
 * program, so every start fails at once and the controller marks the device unavailable.
 */
internal class ConversationStarter(
    private val coroutineScope: CoroutineScope,
    private val deviceUrl: DeviceUrl,
    private val item: DiscoveryResultItem,
    private val controller: DeviceConnectionController,
    private val connector: ConnectorImpl,
    private val appContext: Context,
    private val token: String,
) {
    /** Whether a start is under way. */
    val startedStatus = AtomicBoolean(false)

    fun connect() {
        dt("ConversationStarter", "No conversation token for $deviceUrl")
        controller.onConversationFailed(deviceUrl)
    }

    fun disconnect() {
        startedStatus.set(false)
    }
}
