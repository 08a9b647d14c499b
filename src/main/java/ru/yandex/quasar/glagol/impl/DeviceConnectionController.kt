/*
 * Tracks one device's connection by keeping a ConversationStarter per DeviceUrl and choosing which
 * established conversation becomes the live one. Starters report back through
 * onConversationEstablished and onConversationFailed. The chosen conversation is put into
 * liveConversation, the other starters are disconnected, and connectionHub is notified. The
 * isConnected and isReconnecting flags are shared by these callbacks and by requestReconnect,
 * which liveConversation triggers; together they decide whether a new conversation is accepted or
 * closed.
 */
package ru.yandex.quasar.glagol.impl

import android.content.Context
import com.galraro.logging.KLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import ru.yandex.quasar.glagol.impl.model.DeviceUrl
import ru.yandex.quasar.glagol.logger.dt
import ru.yandex.quasar.glagol.model.DeviceId
import ru.yandex.quasar.glagol.model.DiscoveryResultItem

internal class DeviceConnectionController(
    private val coroutineScope: CoroutineScope,
    private val deviceId: DeviceId,
    private val connectionHub: ConnectionHub,
    private val connector: ConnectorImpl,
    private val appContext: Context,
    private val token: String,
    private val item: DiscoveryResultItem
) {
    private val conversationStarters = ConcurrentHashMap<DeviceUrl, ConversationStarter>()
    val isConnected = AtomicBoolean(false)
    private val isReconnecting = AtomicBoolean(false)
    /**
     * Built lazily on first access; its callback routes reconnect requests from the live
     * conversation to requestReconnect.
     */
    val liveConversation by lazy {
        LiveConversation.create(coroutineScope, deviceId) {
            requestReconnect()
        }
    }

    init {
        dt("DeviceConnector", "Check for $item")
        val deviceUrl = DeviceUrl(item)
        var conversationStarter = conversationStarters[deviceUrl]
        if (conversationStarter == null) {
            dt("DeviceConnector", "Create for $item")
            val newConversationStarter =
                ConversationStarter(
                    coroutineScope,
                    deviceUrl,
                    item,
                    this,
                    connector,
                    appContext,
                    token
                )
            // putIfAbsent keeps a starter another thread may have inserted first, so only one
            // starter per URL is kept and connected.
            conversationStarter = conversationStarters.putIfAbsent(deviceUrl, newConversationStarter)
                ?: newConversationStarter
        }
        conversationStarter.connect()
    }

    private fun requestReconnect() {
        // Starters are reconnected only while a reconnect is flagged or the device is not
        // connected; a request while connected and not reconnecting is only logged.
        if (isReconnecting.get() || !isConnected.get()) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, "Glagol" + "DeviceConnector", "DID=$deviceId Requesting reconnect")
            }
            for (starter in conversationStarters.values) {
                starter.connect()
            }
        } else {
            if (KLog.delegate.isEnabled()) {
                KLog.print(
                    2,
                    "Glagol" + "DeviceConnector",
                    "DID=$deviceId Reconnect request denied. CConnected=${isConnected.get()} reconnecting=${isReconnecting.get()}"
                )
            }
        }

    }

    fun onConversationEstablished(deviceUrl: DeviceUrl, conversation: ConversationImpl) {
        dt("DeviceConnector", "DID=$deviceId New established conversation ${deviceUrl}")
        // The compareAndSet lets exactly one conversation win the false-to-true switch. For
        // example, if two starters succeed, the first flips isConnected to true. The second finds
        // it true and, with isReconnecting false, goes to the else branch and is closed.
        if (isReconnecting.get() || isConnected.compareAndSet(false, true)) {
            dt(
                "DeviceConnector",
                "DID=$deviceId Set as main conversation $deviceUrl"
            )

            // getAndSet clears the flag and remembers it, so a reconnect swaps the conversation
            // without announcing the device as newly connected.
            val currentlyReconnecting = isReconnecting.getAndSet(false)
            liveConversation?.replaceConversation(conversation)

            if (currentlyReconnecting.not()) {
                liveConversation?.let {
                    connectionHub.notifyDeviceConnected(it)
                }
                connectionHub.notifyActiveConnections()
            }

            // The other starters are disconnected so only the chosen URL keeps a conversation
            // open.
            conversationStarters.entries.forEach {
                if (it.key != deviceUrl) {
                    it.value.disconnect()
                }
            }
        } else {
            dt(
                "DeviceConnector",
                "DID=$deviceId already connected. Drop conversation for $deviceUrl"
            )
            // drop conversation from NOT first starter. Don't call listener
            conversation.close()
        }
    }

    fun onConversationFailed(deviceUrl: DeviceUrl) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, "Glagol" + "DeviceConnector", "DID=$deviceId Failed to start conversation $deviceUrl")
        }

        // If any starter still reports startedStatus as true, the device is not yet marked
        // unavailable; that starter's own result decides.
        if (conversationStarters.values.isNotEmpty()) {
            for (starter in conversationStarters.values) {
                if (starter.startedStatus.get()) {
                    // another starter is still running
                    // wait until it finishes
                    return
                }
            }
        }

        // No more starters
        if (KLog.delegate.isEnabled()) {
            KLog.print(
                2,
                "Glagol" + "DeviceConnector",
                "DID=$deviceId No other conversation initiated. Mark device as unavailable"
            )
        }
        // Clearing both flags lets the next established conversation pass the compareAndSet again.
        isReconnecting.set(false)
        isConnected.set(false)
        connectionHub.notifyActiveConnections()
    }
}
