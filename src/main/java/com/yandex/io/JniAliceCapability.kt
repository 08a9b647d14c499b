/*
 * Connects a native Alice engine to Kotlin listeners. Outbound calls such as requests, cookies,
 * connection and conversation control go straight to external native functions. The @Keep
 * callbacks that native code invokes decode or wrap their data and post the listener work to the
 * main looper. A per-request listener is stored in the dispatcher under its request id before the
 * encoded request is sent, so start, completion and error callbacks for that id can reach it. The
 * last decoded state is kept in isIdle, which toggleConversation reads to choose between starting
 * and stopping.
 */
package com.yandex.io

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import com.yandex.android.common.logger.Log
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo
import ru.yandex.alice.protos.data.dialog_type.EDialogType
import ru.yandex.alice.protos.data.eventsource.TEventSource
import ru.yandex.quasar.protobuf.AliceState
import ru.yandex.quasar.protobuf.VinsRequest
import java.io.IOException
import java.util.UUID

@Keep
class JniAliceCapability private constructor() : AliceCapability {
    /**
     * Every native callback posts its listener work through this handler, so listeners run on the
     * main thread whatever thread the native side calls from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val listeners = CompositeAliceCapabilityListener()
    private val listenerDispatcher = AliceRequestListenerDispatcher()

    /**
     * Written from each decoded state in onAliceStateChanged; it starts true, so
     * toggleConversation starts a conversation until a non-idle state is reported.
     */
    private var isIdle = true

    companion object {
        private const val TAG = "JniAliceCapability"

        @JvmStatic
        fun instance(): AliceCapability = Holder.instance

        @JvmStatic
        fun lambda0(id: String): String = "onAliceRequestStarted: $id"

        @JvmStatic
        fun lambda1(category: Int, message: String): String = "onAliceError: $category, $message"
    }

    /**
     * The JVM initializes this object on the first call to instance(), so the single
     * JniAliceCapability is created lazily and only once.
     */
    private object Holder {
        val instance = JniAliceCapability()
    }

    /**
     * The message is built only when logging is enabled, and any exception thrown while building
     * it is swallowed so a callback keeps going.
     */
    private inline fun logd(crossinline messageBlock: () -> String) {
        if (Log.isEnabled()) {
            try {
                val message = messageBlock()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * When decoding fails, the method returns before isIdle or any listener is touched.
     */
    @Keep
    private fun onAliceStateChanged(state: ByteArray) {
        val aliceState: AliceState
        try {
            aliceState = AliceState.ADAPTER.decode(state)

            logd { "onAliceStateChanged: ${aliceState.state}" }
        } catch (e: IOException) {
            protobufDecodingError(e)
            return
        }

        // isIdle is updated on the calling thread before the post, so a toggleConversation made
        // before listeners run already sees the new state; IDLE and NONE count as idle and every
        // other state as busy.
        when (aliceState.state) {
            AliceState.State.IDLE,
            AliceState.State.NONE -> {
                isIdle = true
            }
            else -> {
                isIdle = false
            }
        }

        mainHandler.post {
            listeners.onAliceStateChanged(aliceState)
        }
    }

    @Keep
    private fun onAliceTtsCompleted() {
        logd { "onAliceTtsCompleted" }

        mainHandler.post {
            listeners.onAliceTtsCompleted()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun protobufDecodingError(e: IOException) {
    }

    // Called from native code
    @Keep
    fun onAliceRequestStarted(id: String) {
        logd { "onAliceRequestStarted: $id" }

        // The dispatcher routes by id to the listener that sendRequest registered for that
        // request.
        mainHandler.post {
            listenerDispatcher.onAliceRequestStarted(id)
        }
    }

    @Keep
    fun onAliceRequestCompleted(id: String, responseString: String?) {
        logd { "onAliceRequestCompleted: $id, $responseString" }

        // The JSON is parsed on the main thread; if responseString is not valid JSON, the
        // exception is caught and the dispatcher is not called.
        mainHandler.post {
            try {
                val json = JSONObject(responseString!!)
                listenerDispatcher.onAliceRequestCompleted(id, json)
            } catch (e: JSONException) {
            }
        }
    }

    @Keep
    fun onAliceError(category: Int, message: String) {
        logd { lambda1(category, message) }

        mainHandler.post {
            listeners.onAliceError(AliceError(category, message))
        }
    }

    @Keep
    fun onAliceRequestError(id: String, category: Int, message: String) {
        logd { "onAliceRequestError: $id, $category, $message" }

        mainHandler.post {
            listenerDispatcher.onAliceRequestError(id, AliceError(category, message))
        }
    }

    /**
     * nativeInitListener runs on every add, before registration; the delegate set is guarded by
     * locking on the composite, the same lock removeListener uses.
     */
    override fun addListener(listener: AliceCapabilityListener) {
        nativeInitListener()
        synchronized(listeners) {
            listeners.aliceCapabilityDelegates.add(listener)
        }
    }

    override fun removeListener(listener: AliceCapabilityListener) {
        synchronized(listeners) {
            listeners.aliceCapabilityDelegates.remove(listener)
        }
    }

    /**
     * The listener is stored only when both it and the request id are non-null, and before the
     * native send, so a callback that arrives at once can find it; the request is sent in every
     * case.
     */
    override fun sendRequest(request: VinsRequest, listener: AliceRequestListener?) {
        val id = request.id
        if (listener != null && id != null) {
            listenerDispatcher.aliceRequestListeners.put(id, listener)
        }
        nativeSendRequest(request.encode())
    }

    override fun cancelDialog(isRepeatedForm: Boolean) {
        nativeCancelDialog(isRepeatedForm)
    }

    override fun finishConversationWithVoiceInput() {
        nativeFinishConversationWithVoiceInput()
    }

    override fun setICookie(iCookie: String) {
        nativeSetICookie(iCookie)
    }

    override fun setMegamindCookies(megamindCookies: String) {
        nativeSetMegamindCookies(megamindCookies)
    }

    fun setUniProxyUrl(uniProxyUrl: String) {
        nativeSetUniProxyUrl(uniProxyUrl)
    }

    override fun setUuid(uuid: String) {
        nativeSetUuid(uuid)
    }

    /**
     * Each call builds a request with a fresh random UUID id and sends it without a per-request
     * listener.
     */
    override fun startConversation(
        source: TEventSource,
        dialogId: String?,
        isSilent: Boolean?,
        isVoiceSession: Boolean?,
        dialogType: EDialogType?,
        modeInfo: TAlice2ModeInfo?
    ) {
        val request = VinsRequest.Builder().apply {
            id = UUID.randomUUID().toString()
            this.dialog_id = dialogId
            event_source = source

            // Unless given, only clicks and spotter activations are not silent
            is_silent = isSilent
                ?: ((source.Event != TEventSource.EEvent.Click) && (source.Event != TEventSource.EEvent.Spotter))

            // A null isVoiceSession defaults to true; by the rule above, a Click source with
            // isSilent null gives is_silent false, while any other event gives true.
            voice_session = isVoiceSession ?: true
            this.dialog_type = dialogType
            alice_2_settings = modeInfo
        }.build()

        sendRequest(request, null)
    }

    fun stopConversation() {
        nativeStopConversation()
    }

    fun toggleConversation(
        source: TEventSource,
        dialogId: String?,
        isSilent: Boolean?,
        isVoiceSession: Boolean?,
        dialogType: EDialogType?,
        modeInfo: TAlice2ModeInfo?
    ) {
        // Example: after a reported IDLE or NONE state this starts a conversation; after any other
        // state it stops one.
        if (isIdle) {
            startConversation(source, dialogId, isSilent, isVoiceSession, dialogType, modeInfo)
        } else {
            stopConversation()
        }
    }

    fun connect() {
        nativeConnect()
    }

    fun disconnect() {
        nativeDisconnect()
    }

    fun sendSemanticGreetingRequest() {
        nativeSendSemanticGreetingRequest()
    }

    /* JniAliceCapability API */
    private external fun nativeInitListener()
    /**
     * These are bound at run time to functions in a loaded native library; calling one before that
     * library is loaded throws UnsatisfiedLinkError.
     */
    private external fun nativeSendRequest(request: ByteArray)
    private external fun nativeCancelDialog(isRepeatedForm: Boolean)
    private external fun nativeFinishConversationWithVoiceInput()
    private external fun nativeSetICookie(iCookie: String)
    private external fun nativeSetMegamindCookies(megamindCookies: String)
    private external fun nativeSetUniProxyUrl(uniProxyUrl: String)
    private external fun nativeSetUuid(uuid: String)
    private external fun nativeStopConversation()
    private external fun nativeConnect()
    private external fun nativeDisconnect()
    private external fun nativeSendSemanticGreetingRequest()
}
