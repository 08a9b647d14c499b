/*
 * Discovers devices, narrows the discovered connections to one conversation that matches a device
 * id and platform, and turns the outcome into a State written to a caller-supplied
 * MutableStateFlow. performFullConnection starts discovery, shares the filtered flow through
 * stateIn inside an async, and launches a coroutine that runs getConnectionIfPossible under
 * TIMEOUT. A Connected result is emitted to the flow; an Error result is stored, and the job held
 * in connectionJob is cancelled. getConnectionIfPossible reuses the current Connected state when
 * the device id is unchanged; otherwise it creates a GlagolConnection whose lifetime follows the
 * calling coroutine's job.
 */
package com.yandex.iot.media.control.glagol

import android.content.Context
import com.galraro.logging.KLog
import com.galraro.time.time
import com.yandex.iot.authorization.di.TokenProvider
import com.yandex.iot.media.control.core.DeviceError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import ru.yandex.quasar.glagol.Connector
import ru.yandex.quasar.glagol.Conversation

class GlagolConnectionManager(
    private val context: Context,
    private val converter: GlagolMessageConverter,
    private val tokenProvider: TokenProvider,
    private val connector: Connector
) {

    /**
     * Connecting is the only state in which a missing conversation is still waited for rather than
     * rejected at once.
     */
    sealed interface State {
        object Connecting : State
        data class Error(val error: DeviceError) : State
        data class Connected(val connection: GlagolConnection) : State
    }

    private suspend fun getConnectionIfPossible(
        stateFlow: MutableStateFlow<State>,
        activeConversationFlow: Deferred<StateFlow<Conversation?>>
    ): State {
        val conversationFlow = activeConversationFlow.await()
        KLog {
            "active conversation ${conversationFlow.value}"
        }
        val state = stateFlow.value
        // Fails immediately only when there is no conversation and the state is not Connecting;
        // while Connecting, a null conversation is awaited below for up to TIMEOUT.
        if (conversationFlow.value == null && state != State.Connecting) {
            KLog {
                "no active conversations"
            }
            return State.Error(DeviceError.DISCONNECT)
        }
        val scope = CoroutineScope(coroutineContext)
        // A SupervisorJob whose parent is the current job, so the stateIn sharing coroutine ends
        // with the caller, while a failure in one of its children does not cancel that parent.
        val registrationScope =
            CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job]))
        // Null from withTimeoutOrNull means no non-null conversation appeared within 10 seconds,
        // which becomes DISCONNECT.
        val conversations =
            withTimeoutOrNull(TIMEOUT) {
                registrationScope.waitUntilDeviceIsRegistered(conversationFlow)
            } ?: return State.Error(DeviceError.DISCONNECT).also {
                KLog { "TIMED OUT" }
            }
        KLog {
            "filteredConversations=$conversations"
        }

        // Example: when the state is Connected to device "a" and the new conversation is also for
        // "a", the existing state is returned and no second GlagolConnection is created.
        if (
            state is State.Connected &&
            state.connection.conversationFlow.value.discoveredDevice.deviceId ==
            conversations.value.discoveredDevice.deviceId
        ) {
            KLog {
                "current State reused $state"
            }
            return state
        }

        val connectionScope = CoroutineScope(coroutineContext)
        val job = connectionScope.coroutineContext[Job]
        // A connection is created only while the calling job is active, because the watcher below
        // joins that job to close the connection; a missing, completed or cancelled job yields
        // DISCONNECT.
        val connection = (
            if (job == null || job.isCompleted || job.isCancelled) {
                null
            } else {
                GlagolConnection(conversations, converter, connectionScope).also { created ->
                    // Releases the connection once the owning job finishes
                    GlobalScope.launch(NonCancellable + Dispatchers.Main) {
                        job.join()
                        created.close()
                    }
                }
            }
            ) ?: return State.Error(DeviceError.DISCONNECT)
        connection.isKeepaliveStarted = true

        val newState = State.Connected(connection)
        KLog {
            "new connected state $newState"
        }
        return newState
    }

    // Suspends until a conversation is present and shares it in this scope
    private suspend fun CoroutineScope.waitUntilDeviceIsRegistered(
        conversationFlow: StateFlow<Conversation?>
    ): StateFlow<Conversation> = conversationFlow.filterNotNull().stateIn(this)

    /**
     * Callers must hold stateFlow and connectionJob, because errors are written to the flow and
     * then cancel the job stored in the reference.
     */
    internal suspend fun CoroutineScope.performFullConnection(
        deviceId: String?,
        platform: String?,
        stateFlow: MutableStateFlow<State>,
        connectionJob: Ref.ObjectRef<Job?>
    ) {
        val discovery = connector.discover(
            this,
            context.applicationContext,
            tokenProvider.invoke()
        )
        KLog { "discovery started" }

        // When discover returns null, the stateIn value is a single null; in Connecting state the
        // wait below then ends only by the 10-second timeout, giving DISCONNECT.
        val activeConversationFlow = discovery?.connections
            ?.filterFlow(deviceId, platform)
            ?: filterFlow(null)

        // The shared flow is started in the receiver scope so it outlives the launched coroutine;
        // getConnectionIfPossible awaits it.
        val deferredConnectionMaybe = async {
            activeConversationFlow.stateIn(this@performFullConnection)
        }

        launch {
            when (
                val result = withTimeoutOrNull(TIMEOUT) {
                    getConnectionIfPossible(
                        stateFlow,
                        deferredConnectionMaybe
                    )
                } ?: State.Error(DeviceError.DISCONNECT)
            ) {
                is State.Connected -> {
                    val oldState = stateFlow.value
                    stateFlow.emit(result)
                    KLog {
                        "result of conversation from connection $oldState to $result"
                    }
                }

                is State.Error -> {
                    stateFlow.value = result
                    KLog {
                        "result of conversation from connection error $result"
                    }
                    // When the referenced job is the one running this function, cancelling it also
                    // ends discovery and the shared flows started in its scope.
                    connectionJob.element?.cancel()
                }

                else -> {}
            }
        }
    }

    // The conversation with the requested device among the active connections; a null id or
    // platform matches any device.
    private fun StateFlow<*>.filterFlow(deviceId: String?, platform: String?): Flow<Conversation?> =
        map { connections ->
            (connections as List<*>).filterIsInstance<Conversation>().firstOrNull {
                (deviceId == null || it.discoveredDevice.deviceId == deviceId) &&
                    (platform == null || it.discoveredDevice.platform == platform)
            }
        }

    // Without a discovery there is no conversation: a flow holding only the given one.
    private fun filterFlow(conversation: Conversation?): Flow<Conversation?> = flowOf(conversation)

    private companion object {
        // TIMEOUT bounds both the outer connection attempt and the wait for a non-null
        // conversation.
        val TIMEOUT = time(seconds = 10)
        val REFRESH_INTERVAL = time(seconds = 4)
    }
}
