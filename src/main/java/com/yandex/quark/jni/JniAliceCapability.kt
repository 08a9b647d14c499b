/*
 * Bridges an Alice capability living in native code to Kotlin listeners. Outgoing calls pass the
 * native pointer's address to nativeMethods and turn any NativeException into a NativeCallError
 * failure. Incoming native callbacks arrive as protobuf byte arrays, which are decoded, mapped and
 * fanned out to the registered listeners. This object registers itself with native code when the
 * first capability listener is added and unregisters when the last one is removed. It caches the
 * latest mapped state and a readiness flag so that late subscribers are brought up to date at
 * once. Directive listeners and action observers come back as Disposables backed by tracked native
 * bindings.
 */
package com.yandex.quark.jni

import com.yandex.quark.alice.`AliceSpeechState$Idle`
import com.yandex.quark.alice.`AliceSpeechState$Listening`
import com.yandex.quark.alice.`AliceSpeechState$Speaking`
import com.yandex.quark.alice.`AliceSpeechState$Thinking`
import com.yandex.quark.alice.config.`VoiceMode$Voice`
import com.yandex.quark.utils.ok
import androidx.core.os.BundleCompatApp
import androidx.core.os.toVinsRequestAliceMode
import androidx.core.os.toProto


import com.yandex.bricks.Hooks
import com.yandex.quark.alice.AliceCapabilityState
import com.yandex.quark.alice.AliceModelType
import com.yandex.quark.alice.AliceReadyListener
import com.yandex.quark.alice.AliceRequest
import com.yandex.quark.alice.AliceRequestListener
import com.yandex.quark.alice.AliceSpeechState
import com.yandex.quark.alice.AliceState
import com.yandex.quark.alice.VoiceRequestOptions
import com.yandex.quark.alice.actions.Action
import com.yandex.quark.alice.actions.observer.ActionObserver
import com.yandex.quark.alice.config.VoiceMode
import com.yandex.quark.alice.internal.AliceCapability
import com.yandex.quark.alice.internal.AliceCapabilityListener
import com.yandex.quark.alice.internal.AliceCapabilityStateMapper
import com.yandex.quark.alice.internal.AliceStateMapper
import com.yandex.quark.alice.internal.errors.`NativeAliceError$Mapper`
import com.yandex.quark.alice.internal.errors.`NativeAliceError$Throwable`
import com.yandex.quark.context.impl.QuarkContextImpl
import com.yandex.quark.contracts.internal.alice.action.ExecuteActionOptions
import com.yandex.quark.contracts.internal.alice.dialog.DialogSessionContext
import com.yandex.quark.contracts.internal.alice.errors.internal.AliceCapabilityError
import com.yandex.quark.contracts.internal.alice.errors.internal.`AliceCapabilityError$FailedToAddListener`
import com.yandex.quark.contracts.internal.alice.errors.internal.`AliceCapabilityError$FailedToRemoveListener`
import com.yandex.quark.contracts.internal.alice.errors.internal.`AliceCapabilityError$NativeCallError`
import com.yandex.quark.contracts.internal.alice.internal.DirectivesListener
import com.yandex.quark.contracts.internal.context.QuarkContext
import com.yandex.quark.contracts.internal.errors.QuarkNativeError
import com.yandex.quark.dialog.DialogId
import com.yandex.quark.platform.utils.capability.decodeAsCapabilityState
import com.yandex.quark.proto.quark.TAliceRequestProto
import com.yandex.quark.proto.quark.TVoiceInput
import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr
import com.yandex.quasar.protobuf.quark.VinsRequest

import dagger.internal.Providers

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability
import ru.yandex.alice.protos.endpoint.events.platform.utils.TCapabilityEvent
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability
import ru.yandex.quark.protos.data.eventsource.quark.TEventSource
import ru.yandex.quasar.protobuf.quark.ResponseState

internal class JniAliceCapability(
    private val capabilityPtr: NativeSharedPtr,
    private val nativeMethods: JniAliceCapabilityNativeMethodsApi,
    private val nativeAliceErrorMapper: `NativeAliceError$Mapper`,
    private val aliceStateMapper: AliceStateMapper,
    private val aliceCapabilityStateMapper: AliceCapabilityStateMapper,
    private val quarkContext: QuarkContext,
) : AliceCapability, JniAliceCapabilityListener {

    private companion object {
        const val TAG = "JniAliceCapability"
    }

    /**
     * Becomes true on the first decoded state that reports startup requirements. Nothing in this
     * class sets it back to false.
     */
    private var aliceIsReady = false

    /**
     * Native handle returned when this object registered itself as the native listener. It is null
     * while no capability listeners exist, and also if native code returned no handle.
     */
    private var listenerBinding: NativeSharedPtr? = null

    /**
     * A set, so adding the same listener twice is rejected instead of producing duplicate
     * callbacks.
     */
    private val listeners = mutableSetOf<AliceCapabilityListener>()

    /**
     * Plain lists, unlike the capability listener set: a listener added twice is notified twice,
     * and each remove call drops one occurrence.
     */
    private val requestListeners = mutableListOf<AliceRequestListener>()

    private val readyListeners = mutableListOf<AliceReadyListener>()

    /**
     * Replayed to every newly added capability listener. It stays None until the first state
     * callback arrives from native code.
     */
    private var currentAliceState: AliceState = AliceState.None

    /**
     * Tracks live native registrations so that each returned Disposable unregisters at most once.
     */
    private val directiveListenerBindings = mutableSetOf<NativeSharedPtr>()

    /**
     * Same role as the directive bindings, but for action observers.
     */
    private val actionObserverBindings = mutableSetOf<NativeSharedPtr>()

    /**
     * Performs no native call and always reports success.
     */
    override fun connect(): Result<Unit, AliceCapabilityError> {
        return ok()
    }

    @Synchronized
    override fun addListener(
        listener: AliceCapabilityListener
    ): Result<Unit, AliceCapabilityError> {
        try {
            // The duplicate check runs before the state replay, so a rejected listener receives no
            // callback.
            if (!listeners.add(listener)) {
                return Result.Failure(`AliceCapabilityError$FailedToAddListener`("Lister has already been added"))
            }
            // Brings the new listener up to date before it sees any later change.
            listener.onAliceStateChanged(currentAliceState)
            // Only the transition from zero to one listener registers this object with native
            // code. Later listeners share that single native registration, and native callbacks
            // fan out to the set.
            if (listeners.size == 1) {
                when (val result = nativeMethods.addNewListener(capabilityPtr.address, this)) {
                    is Result.Success -> {
                        // A success carrying a null handle leaves listenerBinding unchanged.
                        result.obj?.let {
                            this@JniAliceCapability.listenerBinding = it
                        }
                    }
                    is Result.Failure -> {
                        // The error is cast to QuarkNativeError to extract its message. A failure
                        // carrying a null error falls through to ok().
                        result.error?.let {
                            return Result.Failure(
                                `AliceCapabilityError$FailedToAddListener`((it as QuarkNativeError).message)
                            )
                        }
                    }
                }
            }
            return ok()
        } catch (e: NativeException) {
            return Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    @Synchronized
    fun removeListener(
        listener: AliceCapabilityListener
    ): Result<Unit, AliceCapabilityError> {
        try {
            // Removing an unknown listener fails before any native call is made.
            if (!listeners.remove(listener)) {
                return Result.Failure(`AliceCapabilityError$FailedToRemoveListener`("Attempt to remove a non-existent object"))
            }
            // Only removing the last listener unregisters from native code. The binding is cleared
            // afterwards, so the next addListener registers again.
            if (listeners.size == 0) {
                listenerBinding?.address?.let {
                    nativeMethods.nativeRemoveListener(capabilityPtr.address, it)
                }
                listenerBinding = null
            }
            return ok()
        } catch (e: NativeException) {
            return Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    @Synchronized
    override fun addReadyListener(
        listener: AliceReadyListener
    ): Result<Unit, AliceCapabilityError> {
        readyListeners.add(listener)
        // If Alice is already ready the listener fires immediately. Otherwise it waits for the
        // first state that reports startup requirements.
        if (aliceIsReady) listener.onAliceReady()
        return Result.Success(Unit)
    }

    @Synchronized
    fun removeReadyListener(
        listener: AliceReadyListener
    ): Result<Unit, AliceCapabilityError> {
        readyListeners.remove(listener)
        return Result.Success(Unit)
    }

    @Synchronized
    override fun addDirectivesListener(
        listener: DirectivesListener
    ): Result<Disposable, AliceCapabilityError> {
        return try {
            // Wraps the Kotlin listener in a native-facing adapter. The binding returned by native
            // code identifies this registration for later removal.
            val directiveSequencerListener = JniDirectiveSequencerListener(listener, quarkContext)
            val directivesListenerBinding = nativeMethods.nativeAddDirectiveSequencerListener(
                capabilityPtr.address, directiveSequencerListener
            )
            directiveListenerBindings.add(directivesListenerBinding)
            return Result.Success(
                Disposable {
                    // The membership check makes the Disposable idempotent. A second dispose finds
                    // the binding gone and does nothing.
                    if (directiveListenerBindings.contains(directivesListenerBinding)) {
                        removeDirectivesListener(directivesListenerBinding)
                        directiveListenerBindings.remove(directivesListenerBinding)
                    }
                }
            )
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    @Synchronized
    private fun removeDirectivesListener(
        listenerBinding: NativeSharedPtr
    ): Result<Unit, AliceCapabilityError> {
        return try {
            nativeMethods.nativeRemoveDirectiveSequencerListener(capabilityPtr.address, listenerBinding.address)
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    @Synchronized
    override fun addRequestListener(
        listener: AliceRequestListener
    ): Result<Unit, AliceCapabilityError> {
        requestListeners.add(listener)
        return Result.Success(Unit)
    }

    @Synchronized
    fun removeRequestListener(
        listener: AliceRequestListener
    ): Result<Unit, AliceCapabilityError> {
        requestListeners.remove(listener)
        return Result.Success(Unit)
    }

    @Synchronized
    fun setDialogId(
        dialogId: DialogId
    ): Result<Unit, AliceCapabilityError> {
        return try {
            // A null dialog id is sent to native code as an empty string.
            nativeMethods.nativeSetDialogId(capabilityPtr.address, dialogId.id.orEmpty())
            // The dialog type is converted to its VinsRequest form before being set separately
            // from the id.
            nativeMethods.nativeSetDialogType(capabilityPtr.address, BundleCompatApp.toVinsRequestDialogType(dialogId.type))
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    @Synchronized
    fun setModel(
        aliceModel: AliceModelType,
        hackMode: String?
    ): Result<Unit, AliceCapabilityError> {
        return try {
            // The model type and the optional hackMode are combined into a single VinsRequest
            // Alice mode.
            nativeMethods.nativeSetAliceMode(capabilityPtr.address, toVinsRequestAliceMode(aliceModel, hackMode))
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    @Throws(JSONException::class)
    @Synchronized
    override fun sendRequest(request: VinsRequest): Result<Unit, AliceCapabilityError> {
        quarkContext.logD(TAG, "Send request with request_id=${request.id}, " +
            "dialogId=${request.dialog_id}, dialogType=${request.dialog_type?.name}")
        return try {
            // The request goes to native code before its event JSON is read. If getString("type")
            // or getString("text") finds no such key, the JSONException escapes to the caller
            // after the request has already been sent.
            nativeMethods.nativeSendRequest(capabilityPtr.address, request)
            // Both branches produce a text request built from the "text" field. For example,
            // {"type":"text_input","text":"hi"} yields Text("hi") carrying request.id.
            val requestType = JSONObject(request.event_json.orEmpty()).run {
                when (getString("type")) {
                    "text_input" -> AliceRequest.Type.Text(getString("text"))
                    else -> AliceRequest.Type.Text(getString("text"))
                }
            }
            val aliceRequest = AliceRequest(requestType, request.id)
            // Request listeners are notified only after a successful native send. A
            // NativeException skips notification.
            requestListeners.forEach { listener -> listener.onAliceRequest(aliceRequest) }
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    override fun startConversation(
        voiceRequestOptions: VoiceRequestOptions,
        voiceMode: VoiceMode
    ): Result<Unit, AliceCapabilityError> {
        quarkContext.logD(TAG, "Start voice conversation with dialogId=${voiceRequestOptions.dialogId}")
        return try {
            // Builds the voice input proto from the options. The Request flag is true only for the
            // Voice mode, and DisableJingle is the inverse of playJingle.
            nativeMethods.nativeStartConversation(
                capabilityPtr.address,
                TVoiceInput(
                    RequestPayload = TAliceRequestProto(
                        Header = TAliceRequestProto.THeader(
                            RequestId = voiceRequestOptions.requestId,
                            DialogId = voiceRequestOptions.dialogId?.id,
                            quark_core_proto_DialogType = voiceRequestOptions.dialogId?.type?.let {
                                // When dialogId or its type is null, the header's dialog type
                                // stays null rather than being defaulted.
                                BundleCompatApp.toVinsRequestDialogType(it)
                            },
                            FolderId = voiceRequestOptions.folderId
                        ),
                        Request = TAliceRequestProto.TRequest(voiceMode == `VoiceMode$Voice`.INSTANCE),
                        EventSource = voiceRequestOptions.eventSource?.toProto(),
                        Topic = voiceRequestOptions.asrTopic
                    ),
                    ClientOptions = TVoiceInput.TClientOptions(
                        DisableJingle = !voiceRequestOptions.playJingle
                    )
                )
            )
            // Voice requests are reported to listeners without an id, unlike text requests, which
            // carry request.id.
            requestListeners.forEach { listener ->
                 listener.onAliceRequest(AliceRequest(AliceRequest.Type.Voice, id = null))
            }
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    override fun startSpeechInput(): Result<Unit, AliceCapabilityError> {
        quarkContext.logD(TAG, "Start speech input")
        return try {
            // A thin pass-through to native code: success means only that the native call did not
            // throw.
            nativeMethods.nativeStartSpeechInput(capabilityPtr.address)
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    override fun stopConversation(): Result<Unit, AliceCapabilityError> {
        quarkContext.logD(TAG, "Stop voice conversation")
        return try {
            // Asks native code to stop the current voice conversation; a NativeException becomes a
            // NativeCallError.
            nativeMethods.nativeStopConversation(capabilityPtr.address)
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    fun finishConversationVoiceInput(): Result<Unit, AliceCapabilityError> {
        return try {
            // A thin pass-through to native code. No log line is written, unlike the neighbouring
            // conversation calls.
            nativeMethods.nativeFinishConversationVoiceInput(capabilityPtr.address)
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    fun startVocalize(text: String): Result<Unit, AliceCapabilityError> {
        quarkContext.logD(TAG, "Start vocalize with request=$text")
        return try {
            // The text is logged at debug level before being handed to native code for speaking.
            nativeMethods.nativeStartVocalize(capabilityPtr.address, text)
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    @Throws(JSONException::class)
    @Synchronized
    override fun onAliceResponse(payload: ByteArray) {
        try {
            // Decodes the native ResponseState payload and converts it to the API response type.
            // An IOException from decoding is logged and swallowed, and listeners are not called.
            val parsedAliceResponse = Providers.toApiResponseState(ResponseState.ADAPTER.decode(payload))
            listeners.forEach { listener -> listener.onAliceResponse(parsedAliceResponse) }
        } catch (e: IOException) {
            quarkContext.logE(TAG, "Failed to parse AliceResponse: ", e)
        }
    }

    @Synchronized
    override fun onAliceStateChanged(payload: ByteArray) {
        try {
            val parsedAliceState = com.yandex.quasar.protobuf.quark.AliceState.ADAPTER
                .decode(payload)
            // has_startup_requirements is nullable, so only an explicit true counts. The toList
            // snapshot lets a ready listener add or remove ready listeners during iteration
            // without disturbing the loop.
            if (!aliceIsReady && parsedAliceState.has_startup_requirements == true) {
                readyListeners.toList().forEach { listener ->
                    runCatching { listener.onAliceReady() }
                        .onFailure {
                            (quarkContext as QuarkContextImpl).logger
                                .warn(TAG, "Failed to invoke onAliceReady on $listener")
                        }
                }
                // The flag is set only after every ready listener has been invoked. runCatching
                // keeps one failing listener from stopping the others.
                aliceIsReady = true
            }

            // The mapped state is cached before fan-out, so a listener added later receives
            // exactly this value in addListener.
            val apiAliceState = aliceStateMapper.toApiAliceState(parsedAliceState)
            currentAliceState = apiAliceState
            listeners.forEach { listener -> listener.onAliceStateChanged(apiAliceState) }
        } catch (e: IOException) {
            quarkContext.logE(TAG, "Failed to parse aliceState: ", e)
        }
    }

    @Synchronized
    override fun onAliceError(code: Byte, message: String) {
        // Only errors that the mapper classifies as NativeAliceError$Throwable are converted to
        // quark errors. Any other result becomes null, and listeners are then not called at all.
        val mappedAliceError = nativeAliceErrorMapper.mapFrom(code, message)
            .let { error ->
                if (error is `NativeAliceError$Throwable`) {
                    nativeAliceErrorMapper.toQuarkError(error)
                } else {
                    null
                }
            }
        listeners.forEach { listener ->
            mappedAliceError?.let { listener.onAliceError(it) }
        }
    }

    @Synchronized
    override fun onCapabilityEvent(event: ByteArray) {
        // decodeSafely returns a Result instead of throwing, so a malformed event is logged
        // without reaching listeners.
        when (val result = Hooks.decodeSafely(TCapabilityEvent.ADAPTER, event)) {
            is Result.Success -> {
                val capabilityEvent = result.obj
                // The event's type URL is used only for the debug log; listeners receive the whole
                // decoded event.
                val eventTypeUrl = capabilityEvent.event?.typeUrl
                quarkContext.logD(TAG, "Capability event received: $eventTypeUrl")
                listeners.forEach { listener -> listener.onAliceCapabilityEvent(capabilityEvent) }
            }
            is Result.Failure -> {
                quarkContext.logE(TAG, "Failed to decode capability event: ${result.error.message}")
            }
        }
    }

    @Synchronized
    override fun onCapabilityStateChanged(state: ByteArray) {
        // Decodes the payload as a capability state of the Alice capability type, with the decoded
        // Alice state returned on success.
        when (val result = state.decodeAsCapabilityState(
            TAliceCapability.ADAPTER,
            TCapability.ECapabilityType.AliceCapabilityType
        )) {
            is Result.Success -> {
                val aliceCapabilityState = result.obj
                // Each listener receives two calls per change: first the raw decoded proto, then
                // the mapped API state.
                listeners.forEach { listener -> listener.onAliceCapabilityStateChanged(aliceCapabilityState) }
                // A missing state is treated as an empty one, which maps to the idle speech state
                val capabilityState = aliceCapabilityState.State ?: TAliceCapability.TState()
                val speechState = capabilityState.speechState
                val listening = speechState?.Listening
                // Mapping priority is Listening, then Speaking, then Thinking, then Idle. For
                // example, a state with both Speaking and Thinking set maps to Speaking. Only
                // Listening carries a value, its VoicePower.
                val apiAliceCapabilityState = AliceCapabilityState(
                    when {
                        listening != null -> `AliceSpeechState$Listening`(listening.VoicePower)
                        speechState?.Speaking != null -> `AliceSpeechState$Speaking`.INSTANCE
                        speechState?.Thinking != null -> `AliceSpeechState$Thinking`.INSTANCE
                        else -> `AliceSpeechState$Idle`.INSTANCE
                    }
                )
                quarkContext.logD(TAG, "Capability state changed: $apiAliceCapabilityState")
                listeners.forEach { listener -> listener.onAliceCapabilityStateChanged(apiAliceCapabilityState) }
            }
            is Result.Failure -> {
                // A decode failure is logged and neither callback is made.
                quarkContext.logE(TAG, "Failed to decode alice capability: ${result.error.message}")
            }
        }
    }

    @Synchronized
    override fun executeBinaryAction(
        action: Action.BinaryAction,
        dialogSessionContext: DialogSessionContext,
        eventSource: TEventSource,
        options: ExecuteActionOptions
    ): Result<Unit, AliceCapabilityError> {
        quarkContext.logD(TAG, "Execute binary action with dialogSessionContext=$dialogSessionContext")
        return try {
            // A missing dialog id or folder id is sent as an empty string, while a missing dialog
            // type stays null. The voice flag is true only for the Voice mode.
            nativeMethods.nativeExecuteBinaryAction(
                capabilityPtr.address,
                action.payload,
                dialogSessionContext.dialogId?.id.orEmpty(),
                dialogSessionContext.folderId.orEmpty(),
                dialogSessionContext.dialogId?.type?.let { BundleCompatApp.toVinsRequestDialogType(it) },
                dialogSessionContext.voiceMode == `VoiceMode$Voice`.INSTANCE,
                eventSource,
                options.toProto()
            )
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    @Synchronized
    override fun executeJsonDirective(
        jsonDirective: String,
        dialogSessionContext: DialogSessionContext,
        eventSource: TEventSource,
        options: ExecuteActionOptions
    ): Result<Unit, AliceCapabilityError> {
        quarkContext.logD(
            TAG,
            "Execute json directive $jsonDirective with dialogSessionContext=$dialogSessionContext"
        )
        return try {
            // Takes the same session mapping as executeBinaryAction, but passes the directive as a
            // JSON string instead of a binary payload.
            nativeMethods.nativeExecuteJsonDirective(
                capabilityPtr.address,
                jsonDirective,
                dialogSessionContext.dialogId?.id.orEmpty(),
                dialogSessionContext.folderId.orEmpty(),
                dialogSessionContext.dialogId?.type?.let { BundleCompatApp.toVinsRequestDialogType(it) },
                dialogSessionContext.voiceMode == `VoiceMode$Voice`.INSTANCE,
                eventSource,
                options.toProto()
            )
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    @Synchronized
    private fun removeActionObserver(listenerBinding: NativeSharedPtr): Result<Unit, AliceCapabilityError> {
        return try {
            // Removes the native observer registration that the given binding identifies.
            nativeMethods.nativeRemoveActionObserver(capabilityPtr.address, listenerBinding.address)
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

    @Synchronized
    fun addActionObserver(
        observer: ActionObserver
    ): Result<Disposable, AliceCapabilityError> {
        return try {
            // Mirrors addDirectivesListener: the observer is wrapped for native code and its
            // returned binding is tracked in actionObserverBindings.
            val actionObserver = JniActionObserver(observer, quarkContext)
            val actionObserverBinding = nativeMethods.nativeAddActionObserver(
                capabilityPtr.address, actionObserver
            )
            actionObserverBindings.add(actionObserverBinding)
            Result.Success(
                Disposable {
                    // Because the binding is removed from the set on the first dispose, repeated
                    // dispose calls make no further native calls.
                    if (actionObserverBindings.contains(actionObserverBinding)) {
                        removeActionObserver(actionObserverBinding)
                        actionObserverBindings.remove(actionObserverBinding)
                    }
                }
            )
        } catch (e: NativeException) {
            Result.Failure(`AliceCapabilityError$NativeCallError`(e.message))
        }
    }

}
