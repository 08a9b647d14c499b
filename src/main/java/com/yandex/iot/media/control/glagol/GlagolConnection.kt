/*
 * Wraps the device conversation held in a StateFlow so callers can read converted incoming
 * messages, send commands and wait for their replies, and see each sent command again through a
 * shared flow. A keepalive watcher is started and stopped only through isKeepaliveStarted;
 * incoming messages count as activity for it.
 */
package com.yandex.iot.media.control.glagol

import com.galraro.time.time
import java.io.Closeable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ru.yandex.quasar.glagol.Conversation
import ru.yandex.quasar.glagol.conversation.Command

/**
 * A central access point to communicate with the glagol device.
 */
class GlagolConnection(
    internal val conversationFlow: StateFlow<Conversation>,
    private val converter: GlagolMessageConverter,
    val coroutineScope: CoroutineScope,
) : Closeable {

    /**
     * The second callback clears the flag, and the setter then cancels the watcher's job.
     */
    private val keepaliveWatcher = GlagolKeepaliveWatcher(
        { System.currentTimeMillis() },
        { isKeepaliveStarted = false },
    )

    var isKeepaliveStarted: Boolean = false
        set(value) {
            // The field is stored before the guard, so the flag shows the requested state even
            // when the watcher is already running.
            field = value
            keepaliveWatcher.run {
                if (value) {
                    // A positive activity time means the watcher is already running
                    if (lastActivityTime > 0L) return
                    lastActivityTime = System.currentTimeMillis()
                    keepaliveJob = coroutineScope.launch { watch() }
                } else if (lastActivityTime > 0L) {
                    // Setting -1 lets a later true pass the guard and launch a new job.
                    lastActivityTime = -1L
                    keepaliveJob?.cancel()
                    keepaliveJob = null
                }
            }
        }

    /**
     * With no replay or buffer, emit waits for every current subscriber, and a command emitted
     * with no subscriber is lost.
     */
    private val _outgoingCommands = MutableSharedFlow<Command>()
    val outgoingCommands: SharedFlow<Command> = _outgoingCommands.asSharedFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getMessageData(): Flow<GlagolMessageData> {
        // When a new conversation arrives, flatMapLatest drops the old message stream; every raw
        // message counts as activity, even one the converter maps to null.
        return conversationFlow
            .flatMapLatest { it.messages }
            .onEach { keepaliveWatcher.onMessageReceived() }
            .mapNotNull { converter.convert(it) }
    }

    /**
     * Sends a [command] to the glagol device and suspends until a response is received,
     * returning null if none arrives within 20 seconds.
     */
    suspend fun sendCommand(command: Command): CommandResponse? {
        val responseDeferred = CompletableDeferred<CommandResponse>()
        conversationFlow.value.send(command) {
            responseDeferred.complete(it)
        }
        // The 20-second wait starts only after emit returns.
        _outgoingCommands.emit(command)

        return withTimeoutOrNull(time(0, 0, 0, 20, 0)) { responseDeferred.await() }
    }

    /**
     * Closes the connection, stopping the keepalive watcher.
     */
    override fun close() {
        // Only the keepalive is stopped; the conversation and scope stay as they are.
        isKeepaliveStarted = false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GlagolConnection
        // Converter and scope are ignored, matching hashCode.
        return conversationFlow == other.conversationFlow
    }

    override fun hashCode(): Int = conversationFlow.hashCode()
}
