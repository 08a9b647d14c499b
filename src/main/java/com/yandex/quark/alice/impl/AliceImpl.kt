/*
 * Connects to the native alice capability and, only if that succeeds, registers itself for its
 * callbacks, which are queued in an unbounded channel. A single coroutine drains the queue one
 * event at a time, so state writes and listener fan-out follow arrival order. That consumer stores
 * the latest state, starts audio recording on entry to listening, and notifies listeners held in
 * lock-guarded collections. Public operations pass through checkAliceIsReady, which refuses them
 * until the readiness flag is set. The private handleError overload then reports each outcome to
 * quarkContext as a success event or an error log.
 */
package com.yandex.quark.alice.impl

import com.yandex.quark.alice.`AliceSpeechState$Idle`
import com.yandex.quark.audio.internal.errors.`QuarkAudioError$AlreadyStarted`
import com.yandex.quark.audio.internal.errors.`QuarkAudioError$FailedToGetPermission`
import com.yandex.quark.audio.internal.errors.`QuarkAudioError$FailedToStartListening`
import com.yandex.quark.audio.internal.errors.`QuarkAudioError$FailedToStopListening`
import com.yandex.quark.audio.internal.errors.`QuarkAudioError$NativeCallError`
import com.yandex.quark.audio.internal.errors.`QuarkAudioError$WasNotStarted`
import com.yandex.quark.alice.config.`VoiceMode$Voice`
import com.yandex.quark.utils.ok

import com.yandex.alice.quark.impl.InitErrors.StartError
import com.yandex.div.DivSizeTrait
import com.yandex.quark.alice.AliceCapabilityState
import com.yandex.quark.alice.AliceListener
import com.yandex.quark.alice.AliceReadyListener
import com.yandex.quark.alice.AliceRequest
import com.yandex.quark.alice.AliceRequestListener
import com.yandex.quark.alice.AliceResponse
import com.yandex.quark.alice.AliceSpeechState
import com.yandex.quark.alice.AliceState
import com.yandex.quark.alice.actions.Action
import com.yandex.quark.alice.actions.executor.ActionExecutor
import com.yandex.quark.alice.capability.PlatformAliceCapability
import com.yandex.quark.alice.config.AliceDynamicConfig
import com.yandex.quark.alice.config.VoiceMode
import com.yandex.quark.alice.errors.Reason
import com.yandex.quark.alice.internal.AliceCapabilityListener
import com.yandex.quark.analytics.DefaultEvent
import com.yandex.quark.analytics.Event
import com.yandex.quark.audio.internal.errors.QuarkAudioError
import com.yandex.quark.context.impl.QuarkContextImpl
import com.yandex.quark.contracts.internal.alice.AliceEvent
import com.yandex.quark.contracts.internal.alice.action.ExecuteActionOptions
import com.yandex.quark.contracts.internal.alice.impl.AliceListenerProxy
import com.yandex.quark.contracts.internal.alice.internal.DirectivesListener
import com.yandex.quark.core.common.internal.config.AliceConfigInternal
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger
import com.yandex.quark.errors.QuarkError
import com.yandex.quark.jni.interfaces.QuarkNative
import com.yandex.quark.utils.Disposable
import com.yandex.quark.jni.QuarkNativeImplExternalSyntheticLambda1
import com.yandex.quark.alice.VoiceRequestOptions
import com.yandex.quark.metrica.impl.events.ErrorLog
import com.yandex.quark.metrica.impl.events.alice.ExecuteActionOk
import com.yandex.quark.utils.Const
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.Result.Failure
import com.yandex.quark.utils.Result.Success

import io.noties.markwon.RegistryImpl

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import okhttp3.internal.connection.RouteSelector

import ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability
import ru.yandex.alice.protos.endpoint.events.platform.utils.TCapabilityEvent
import ru.yandex.quark.protos.data.eventsource.quark.TEventSource

/**
 * Implements the capability, ready and request listener interfaces so the native capability can
 * call back into this object; audioController starts recording and is also handed to actions, and
 * scope hosts the event consumer.
 */
class AliceImpl(
    internalConfig: AliceConfigInternal,
    quarkNative: QuarkNative,
    private val audioController: RouteSelector,
    internal val quarkContext: QuarkContextImpl,
    private val readinessChecker: AliceReadinessCheckerImpl,
    scope: CoroutineScope,
    logger: QuarkProxyLogger,
) : AliceCapabilityListener, AliceReadyListener, AliceRequestListener, ActionExecutor {

    internal val aliceCapability = quarkNative.aliceCapability

    /**
     * Written by the consumer coroutine and read by addListener on caller threads, hence volatile;
     * begins as None until the first state event is processed.
     */
    @Volatile
    internal var aliceState: AliceState = AliceState.None

    /**
     * Replayed to each newly added listener; begins with an Idle speech state until the capability
     * reports one.
     */
    @Volatile
    private var aliceCapabilityState: AliceCapabilityState = AliceCapabilityState(
        `AliceSpeechState$Idle`.INSTANCE
    )
    private val dialogUrlHandler = RegistryImpl(this, quarkContext, this, 11)
    private val dialogActionUrlHandler = DivSizeTrait(28, quarkContext, this)
    /**
     * Unlimited capacity means trySend from a callback can fail only when the channel is closed,
     * never because the consumer is slow, so callback threads are never held up by listener code.
     */
    private val aliceEvents = Channel<AliceEvent>(capacity = Channel.UNLIMITED)
    /**
     * A set, so adding a proxy equal to one already present is rejected; whether two proxies for
     * the same listener compare equal depends on AliceListenerProxy.
     */
    private val listeners = mutableSetOf<AliceListener>()
    private val listenersLock = Any()
    /**
     * A list, so the same ready listener can be added and notified more than once.
     */
    private val readyListeners = mutableListOf<AliceReadyListener>()
    private val readyListenersLock = Any()
    private val requestListeners = mutableListOf<AliceRequestListener>()
    private val requestListenersLock = Any()
    private val requestMap = LinkedHashMap<Any, Any>()
    private val dynamicConfig = AliceDynamicConfig(internalConfig.responseMode)

    /**
     * Updated after every processed request and read when a directive asks for FromRequestSession;
     * defaults to Voice before any request arrives.
     */
    @Volatile
    internal var lastKnownRequestSessionVoiceMode: VoiceMode = `VoiceMode$Voice`.INSTANCE

    /**
     * Raw capability protos are passed to this object directly, bypassing the event channel.
     */
    private val platformAliceCapability = PlatformAliceCapability(this, logger)

    init {
        // On a failed connect no listener is registered, so no events ever reach the channel, yet
        // the consumer below is still launched and simply waits.
        val connectResult = aliceCapability.connect()
        if (connectResult is Success) {
            aliceCapability.addListener(this)
            aliceCapability.addReadyListener(this)
            aliceCapability.addRequestListener(this)
        }

        // limitedParallelism(1) keeps handlers from ever running concurrently, so each event is
        // fully handled, listeners included, before the next one starts.
        scope.launch(context = Dispatchers.Default.limitedParallelism(1)) {
            try {
                // Iterating the channel suspends between events; the loop ends only when the
                // channel is closed or the coroutine is cancelled.
                for (event in aliceEvents) {
                    when (event) {
                        AliceEvent.IsReady -> onAliceIsReadyInternal()
                        is AliceEvent.CapabilityStateChanged -> onAliceCapabilityStateChangedInternal(
                            aliceCapabilityState = event.newState
                        )
                        is AliceEvent.RequestReceived -> onAliceRequestInternal(request = event.request)
                        is AliceEvent.ResponseReceived -> onAliceResponseInternal(response = event.response)
                        is AliceEvent.StateChanged -> handleAliceStateChanged(aliceState = event.newState)
                        is AliceEvent.ErrorReceived -> handleError(e = event.error)
                    }
                }
            } catch (exception: Throwable) {
                // The catch wraps the whole loop, so any throwable, including one thrown by a
                // listener or a cancellation, ends event processing for good after this warning.
                quarkContext.logger.warn(
                    TAG,
                    "Internal alice events processor failed with exception."
                )
            }
        }
    }

    /**
     * Fans out under the ready lock, so addReadyListener waits until this pass finishes; each call
     * goes through notifyAliceReady, so one throwing listener does not skip the rest.
     */
    private fun onAliceIsReadyInternal() {
        synchronized(readyListenersLock) {
            readyListeners.forEach { listener ->
                notifyAliceReady(listener)
            }
        }
    }

    /**
     * The field is assigned before taking the lock, so a concurrent addListener may replay the new
     * state and then receive it again here, but never misses it; exceptions from listeners are not
     * caught and reach the consumer's catch.
     */
    private fun onAliceCapabilityStateChangedInternal(aliceCapabilityState: AliceCapabilityState) {
        this.aliceCapabilityState = aliceCapabilityState
        synchronized(listenersLock) {
            listeners.forEach { listener ->
                listener.onAliceCapabilityStateChanged(this.aliceCapabilityState)
            }
        }
    }

    /**
     * Listeners run before the voice mode is recorded, so a listener calling figureOutVoiceMode
     * inside onAliceRequest still sees the previous request's mode.
     */
    private fun onAliceRequestInternal(request: AliceRequest) {
        synchronized(requestListenersLock) {
            requestListeners.forEach { listener ->
                listener.onAliceRequest(request)
            }
        }
        lastKnownRequestSessionVoiceMode = request.voiceMode
    }

    /**
     * Responses reuse the request listener list and its lock.
     */
    private fun onAliceResponseInternal(response: AliceResponse) {
        synchronized(requestListenersLock) {
            requestListeners.forEach { listener ->
                listener.onAliceResponse(response)
            }
        }
    }

    private fun handleAliceStateChanged(aliceState: AliceState) {
        when (aliceState) {
            is AliceState.Idle, is AliceState.None -> Unit
            is AliceState.Listening -> {
                // Recording is started only when entering the listening state.
                if (this.aliceState !is AliceState.Listening) {
                    // startRecord's result is unwrapped with get() on the event coroutine, before
                    // any listener hears about the state.
                    val startResult = audioController.startRecord().get()
                    // AlreadyStarted and FailedToStopListening count as success, as recording is
                    // taken to be running; a permission failure becomes InsufficientPermission,
                    // and the rest become internal client errors, e.g. FailedToStartListening with
                    // message m gives reason FailedToStartListening and message m.
                    val recordResult: Result<Unit, QuarkError> = when (startResult) {
                        is Failure -> when (val audioError = startResult.error) {
                            is `QuarkAudioError$NativeCallError` -> StartError.internalClientError(
                                Reason.CapabilityNotReady,
                                "Alice capability is not ready yet"
                            )
                            is `QuarkAudioError$WasNotStarted` -> StartError.internalClientError(
                                Reason.RecordNotStarted,
                                audioError.message
                            )
                            is `QuarkAudioError$FailedToStartListening` -> StartError.internalClientError(
                                Reason.FailedToStartListening,
                                audioError.message
                            )
                            is `QuarkAudioError$FailedToStopListening`,
                            is `QuarkAudioError$AlreadyStarted` -> ok()
                            is `QuarkAudioError$FailedToGetPermission` -> Failure(
                                QuarkError.InsufficientPermission
                            )
                        }
                        is Success -> ok()
                    }
                    // On failure the state is stored first, then the error path runs, logging,
                    // stopping the conversation and calling onAliceError, and only afterwards does
                    // the code below notify listeners of Listening, so they see the error before
                    // the state change.
                    if (recordResult is Failure) {
                        this.aliceState = aliceState
                        handleError(recordResult.error)
                    }
                }
            }
            is AliceState.Busy, is AliceState.Shazam, is AliceState.Speaking -> Unit
        }
        // Every state, including Listening after a failed record start, is stored and then fanned
        // out.
        this.aliceState = aliceState
        synchronized(listenersLock) {
            listeners.forEach { listener ->
                listener.onAliceStateChanged(aliceState)
            }
        }
    }

    /**
     * Stops the conversation between logging and notifying; if the readiness flag is not yet set,
     * that stop fails with AliceNotReady and logs a second error.
     */
    private fun handleError(e: QuarkError) {
        handleError(Failure(e), null) { error -> ErrorLog(error.message) }
        stopVoiceConversation()
        synchronized(listenersLock) {
            listeners.forEach { listener ->
                listener.onAliceError(e)
            }
        }
    }

    /**
     * Replay happens inside the same lock the consumer uses for fan-out, so a new listener gets
     * the current state and capability state before any later notification reaches it.
     */
    fun addListener(listener: AliceListener): Result<Unit, QuarkError> {
        synchronized(listenersLock) {
            val proxyListener = AliceListenerProxy(
                listener,
                Const { quarkContext }
            )
            // A rejected duplicate gets no replay and the call returns a DuplicateListener
            // failure.
            if (!listeners.add(proxyListener)) {
                return StartError.internalClientError(
                    Reason.DuplicateListener,
                    "Duplicate listener"
                )
            }
            proxyListener.onAliceStateChanged(aliceState)
            proxyListener.onAliceCapabilityStateChanged(aliceCapabilityState)
        }
        return ok()
    }

    /**
     * The listener is kept even when readiness is already known, so it is notified now and again
     * on any later IsReady event.
     */
    fun addReadyListener(listener: AliceReadyListener) {
        synchronized(readyListenersLock) {
            readyListeners.add(listener)
            if ((readinessChecker.aliceIsReady as AtomicBoolean).get()) {
                notifyAliceReady(listener = listener)
            }
        }
    }

    /**
     * runCatching swallows any throwable from the listener and only logs a warning, keeping the
     * caller's loop going.
     */
    private fun notifyAliceReady(listener: AliceReadyListener) {
        runCatching {
            listener.onAliceReady()
        }.onFailure {
            quarkContext.logger.warn(
                TAG,
                "Failed to invoke onAliceReady on $listener"
            )
        }
    }

    /**
     * On success the `INSTANCE$3` event is sent; a failure, including not-ready, is logged as an
     * error.
     */
    fun stopVoiceConversation(): Result<Unit, QuarkError> {
        // Kind 2 of the lambda holds the stop: it stops the capability's conversation only while
        // a dialog is active.
        @Suppress("UNCHECKED_CAST")
        return checkAliceIsReady {
            AliceImplExternalSyntheticLambda2(this, 2).invoke() as Result<Unit, QuarkError>
        }.also {
            handleError(it, ExecuteActionOk.`INSTANCE$3`) { error -> ErrorLog(error.message) }
        }
    }

    /** Starts a voice conversation (kind 4 of the native lambda): none starts while a dialog is active. */
    @Suppress("UNCHECKED_CAST")
    fun startVoiceConversation(options: VoiceRequestOptions): Result<Disposable, QuarkError> =
        QuarkNativeImplExternalSyntheticLambda1(4, this, options).invoke() as Result<Disposable, QuarkError>

    /** Kind 3 of the native lambda adds the listener to the capability and maps its error. */
    @Suppress("UNCHECKED_CAST")
    fun subscribeToDirectives(listener: DirectivesListener): Result<Unit, QuarkError> {
        // The directive subscription is attempted only once the readiness flag is set; success
        // sends ExecuteActionOk.INSTANCE.
        return checkAliceIsReady {
            QuarkNativeImplExternalSyntheticLambda1(3, this, listener).invoke() as Result<Unit, QuarkError>
        }
        .also { result ->
            handleError(result, ExecuteActionOk.INSTANCE) { error -> ErrorLog(error.message) }
        }
    }

    /**
     * When not ready, function is never invoked and the result is
     * Failure(InternalClientError(AliceNotReady, "Alice is not ready yet")); otherwise its result
     * is returned unchanged.
     */
    fun checkAliceIsReady(function: () -> Result<Unit, QuarkError>): Result<Unit, QuarkError> {
        if (!(readinessChecker.aliceIsReady as AtomicBoolean).get()) {
            val error = QuarkError.InternalClientError(
                Reason.AliceNotReady,
                "Alice is not ready yet"
            )
            return Failure(error)
        }
        return function()
    }

    /**
     * Each call builds fresh ExecuteActionOptions and lets the action drive the work, passing this
     * object as the executor together with the audio controller and both URL handlers.
     */
    override fun executeAction(action: Action.BinaryAction): Result<Unit, QuarkError> {
        val options = ExecuteActionOptions()
        return checkAliceIsReady {
            action.executeAction(
                options = options,
                actionExecutor = this,
                audioController = audioController,
                dialogUrlHandler = dialogUrlHandler,
                dialogActionUrlHandler = dialogActionUrlHandler,
            )
        }
        .also { result ->
            handleError(result, ExecuteActionOk.INSTANCE) { error -> ErrorLog(error.message) }
        }
    }

    /**
     * A success event is sent only when the success carries a non-null obj and an event was
     * supplied; every failure is sent as the error event that errorEvent builds from it.
     */
    private fun handleError(
        result: Result<Unit, QuarkError>,
        event: DefaultEvent?,
        errorEvent: (QuarkError) -> Event,
    ) {
        if (result is Success) {
            result.obj?.also {
                if (event != null) {
                    quarkContext.sendEvent(event)
                }
            }
        }

        if (result is Failure) {
            quarkContext.sendError(errorEvent(result.error))
        }
    }

    /**
     * Runs on the caller's thread, not the event coroutine.
     */
    override fun onAliceCapabilityStateChanged(capability: TAliceCapability) {
        platformAliceCapability.onAliceCapabilityStateChanged(capability)
    }

    override fun onAliceCapabilityEvent(event: TCapabilityEvent) {
        platformAliceCapability.onAliceCapabilityEvent(event)
    }

    /**
     * The trySend result is ignored; with unlimited capacity it can only fail once the channel is
     * closed, in which case the event is dropped.
     */
    override fun onAliceReady() {
        aliceEvents.trySend(AliceEvent.IsReady)
    }

    override fun onAliceRequest(request: AliceRequest) {
        aliceEvents.trySend(AliceEvent.RequestReceived(request))
    }

    override fun onAliceResponse(response: AliceResponse) {
        aliceEvents.trySend(AliceEvent.ResponseReceived(response = response))
    }

    override fun onAliceStateChanged(state: AliceState) {
        aliceEvents.trySend(AliceEvent.StateChanged(state))
    }

    override fun onAliceCapabilityStateChanged(state: AliceCapabilityState) {
        aliceEvents.trySend(AliceEvent.CapabilityStateChanged(state))
    }

    override fun onAliceError(error: QuarkError) {
        aliceEvents.trySend(AliceEvent.ErrorReceived(error = error))
    }

    /**
     * Voice sources always give Voice and text sources MuteVoice; a directive keeps its own mode
     * except FromRequestSession, which resolves to the last request's mode, e.g. Voice after a
     * voice request and Voice again if no request has been seen yet.
     */
    internal fun figureOutVoiceMode(requestSource: RequestSource): VoiceMode {
        val overrideMode = VoiceMode.MuteVoice
        return when (requestSource) {
            is `RequestSource$Voice` -> `VoiceMode$Voice`.INSTANCE
            is `RequestSource$Text` -> overrideMode
            is `RequestSource$Directive` -> when (val directiveVoiceMode = requestSource.voiceMode) {
                `VoiceMode$Voice`.INSTANCE -> `VoiceMode$Voice`.INSTANCE
                overrideMode -> overrideMode
                VoiceMode.FromRequestSession -> lastKnownRequestSessionVoiceMode
                else -> directiveVoiceMode
            }
        }
    }

    companion object {
        private const val TAG = "Alice"

        /**
         * Builds a new TEventSource on each call, with event, source and type all set to their
         * Unknown values.
         */
        fun eventSourceUnknown(): TEventSource {
            return TEventSource(
                Event = TEventSource.EEvent.UnknownEvent,
                Source = TEventSource.ESource.UnknownSource,
                Type = TEventSource.EType.UnknownType,
            )
        }
    }
}
