/*
 * Implements the YazekaChatBackend side of a Mojo connection for one WebContents: the page
 * registers callback proxies and reports streaming events, which fan out to local observers, while
 * native code sends requests through changeChatRequest, which suspends until the page's request
 * callback answers. Creating a bridge registers it in YazekaChatJsApiBridgeRegistry under its
 * WebContents, replacing any earlier bridge there. close and onConnectionError both unregister the
 * bridge and then release it, which cancels pending continuations and jobs and closes all five
 * callback proxies. After release, every backend entry point calls DBUtilApp.assertsAreIgnored and
 * returns without effect, and changeChatRequest returns false.
 */
package com.yandex.browser.yazeka.chat.js_api

import androidx.room.util.DBUtilApp

import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
import com.yandex.browser.yazeka_chat.api.mojom.`YazekaChatInfoCallback_Internal$Proxy` as YazekaChatInfoCallback
import com.yandex.browser.yazeka_chat.api.mojom.`YazekaChatLoadDialogCallback_Internal$Proxy` as YazekaChatLoadDialogCallback
import com.yandex.browser.yazeka_chat.api.mojom.`YazekaChatRequestCallback_Internal$Proxy` as YazekaChatRequestCallback
import com.yandex.browser.yazeka_chat.api.mojom.`YazekaChatStreamingStatusCallback_Internal$Proxy` as YazekaChatStreamingStatusCallback
import com.yandex.browser.yazeka_chat.api.mojom.`YazekaChatStreamingStopCallback_Internal$Proxy` as YazekaChatStreamingStopCallback

import java.util.concurrent.CancellationException

import javax.inject.Provider

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

import org.chromium.content_public.browser.WebContents
import org.chromium.mojo.system.MojoException

/**
 * One instance serves one WebContents; the registry and scope come in as Providers, so they are
 * resolved when init, close or onConnectionError call get().
 */
class YazekaChatJsApiBridge(
    @JvmField val webContents: WebContents,
    @JvmField val uiScope: Provider<CoroutineScope>,
    private val yazekaChatJsApiBridgeRegistry: Provider<YazekaChatJsApiBridgeRegistry>,
) : YazekaChatBackend, Observable<YazekaChatJsApiBridge.Observer> {

    /**
     * Every method has an empty default body, so an observer overrides only the events it cares
     * about.
     */
    interface Observer {
        fun onChatInfoCallbackRegistered() {}
        fun onRequestCallbackRegistered() {}
        fun onStreamingStarted() {}
        fun onStreamingSuccess() {}
        fun onStreamingFailure() {}
    }

    /**
     * Proxies supplied by the page through the register methods; null means not registered,
     * unregistered or released.
     */
    @JvmField var yazekaChatInfoCallback: YazekaChatInfoCallback? = null
    @JvmField var yazekaChatRequestCallback: YazekaChatRequestCallback? = null
    /**
     * Public continuations are set by code outside this class; release cancels any that are still
     * pending so their callers get a CancellationException instead of hanging.
     */
    @JvmField var getChatInfoContinuation: CancellableContinuation<Any?>? = null
    @JvmField var loadDialogByIdContinuation: CancellableContinuation<Any?>? = null
    private var changeChatRequestContinuation: CancellableContinuation<Any?>? = null
    /**
     * Set once by release and never cleared; every Mojo entry point checks it first.
     */
    @JvmField var isReleased: Boolean = false
    @JvmField val observableDelegate = ObservableDelegate<Observer>()
    private var yazekaChatStreamingStatusCallback: YazekaChatStreamingStatusCallback? = null
    @JvmField var yazekaChatStreamingStopCallback: YazekaChatStreamingStopCallback? = null
    private var yazekaChatLoadDialogCallback: YazekaChatLoadDialogCallback? = null
    private var changeChatRequestJob: Job? = null
    @JvmField var loadDialogByIdJob: Job? = null
    @JvmField var stopStreamingJob: Job? = null
    @JvmField var stopStreamingContinuation: CancellableContinuation<Any?>? = null

    init {
        // The same registry instance is used for both steps below.
        val registry = yazekaChatJsApiBridgeRegistry.get()
        // Removing any bridge already mapped to this WebContents first means at most one bridge
        // per page stays registered.
        registry.unregisterBridge(webContents)
        // put returns the previous mapping, so registry observers hear onBridgeRegistered unless
        // this exact instance was already stored.
        if (registry.yazekaChatBridgesMap.put(webContents, this) != this) {
            for (observer in registry.observableDelegate.observers) {
                (observer as `YazekaChatJsApiBridgeRegistry$Observer`).onBridgeRegistered(this)
            }
        }
    }

    override fun addObserver(observer: Observer) {
        observableDelegate.addObserver(observer)
    }

    /**
     * Shares its steps with onConnectionError, so an explicit close and a dropped pipe end in the
     * same state, and release makes a repeat harmless.
     */
    override fun close() {
        yazekaChatJsApiBridgeRegistry.get().unregisterBridge(webContents)
        release()
    }

    override fun notifyChatInitialized() {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        }
        logEvent()
    }

    /**
     * Only observers are told about the failure; the error text goes no further than this method.
     */
    override fun notifyStreamingFailure(errorText: String) {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        }
        for (observer in observableDelegate.observers) {
            observer.onStreamingFailure()
        }
        logEvent()
    }

    override fun notifyStreamingStarted() {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        }
        for (observer in observableDelegate.observers) {
            observer.onStreamingStarted()
        }
        logEvent()
    }

    override fun notifyStreamingSuccess() {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        }
        for (observer in observableDelegate.observers) {
            observer.onStreamingSuccess()
        }
        logEvent()
    }

    /**
     * Runs when the Mojo pipe breaks; the exception itself is not inspected.
     */
    override fun onConnectionError(e: MojoException?) {
        yazekaChatJsApiBridgeRegistry.get().unregisterBridge(webContents)
        release()
    }

    /**
     * If a callback is already set, the assert helper runs and the new proxy then replaces it;
     * after that observers are notified that chat info can now be delivered.
     */
    override fun registerChatInfoCallback(callback: YazekaChatInfoCallback) {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        } else {
            if (yazekaChatInfoCallback != null) {
                DBUtilApp.assertsAreIgnored()
            }
            yazekaChatInfoCallback = callback
            for (observer in observableDelegate.observers) {
                observer.onChatInfoCallbackRegistered()
            }
            logEvent()
            return
        }
    }

    /**
     * Same pattern as registerChatInfoCallback, but no observer event is sent for this callback.
     */
    override fun registerLoadDialogCallback(callback: YazekaChatLoadDialogCallback) {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        } else {
            if (yazekaChatLoadDialogCallback != null) {
                DBUtilApp.assertsAreIgnored()
            }
            yazekaChatLoadDialogCallback = callback
            logEvent()
            return
        }
    }

    /**
     * Observers learn through onRequestCallbackRegistered that changeChatRequest can now reach the
     * page.
     */
    override fun registerRequestCallback(callback: YazekaChatRequestCallback) {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        } else {
            if (yazekaChatRequestCallback != null) {
                DBUtilApp.assertsAreIgnored()
            }
            yazekaChatRequestCallback = callback
            for (observer in observableDelegate.observers) {
                observer.onRequestCallbackRegistered()
            }
            logEvent()
            return
        }
    }

    /**
     * Stores the streaming status proxy; like the load-dialog and stop callbacks it has no
     * observer event.
     */
    override fun registerStreamingStatusCallback(callback: YazekaChatStreamingStatusCallback) {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        } else {
            if (yazekaChatStreamingStatusCallback != null) {
                DBUtilApp.assertsAreIgnored()
            }
            yazekaChatStreamingStatusCallback = callback
            logEvent()
            return
        }
    }

    override fun registerStreamingStopCallback(callback: YazekaChatStreamingStopCallback) {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        } else {
            if (yazekaChatStreamingStopCallback != null) {
                DBUtilApp.assertsAreIgnored()
            }
            yazekaChatStreamingStopCallback = callback
            logEvent()
            return
        }
    }

    override fun removeObserver(observer: Observer) {
        observableDelegate.removeObserver(observer)
    }

    /**
     * Closing the proxy before dropping the reference releases its Mojo handle; with nothing
     * registered, only the logging step runs.
     */
    override fun unregisterChatInfoCallback() {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        }
        yazekaChatInfoCallback?.close()
        yazekaChatInfoCallback = null
        logEvent()
    }

    override fun unregisterLoadDialogCallback() {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        }
        yazekaChatLoadDialogCallback?.close()
        yazekaChatLoadDialogCallback = null
        logEvent()
    }

    override fun unregisterRequestCallback() {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        }
        yazekaChatRequestCallback?.close()
        yazekaChatRequestCallback = null
        logEvent()
    }

    override fun unregisterStreamingStatusCallback() {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        }
        yazekaChatStreamingStatusCallback?.close()
        yazekaChatStreamingStatusCallback = null
        logEvent()
    }

    override fun unregisterStreamingStopCallback() {
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return
        }
        yazekaChatStreamingStopCallback?.close()
        yazekaChatStreamingStopCallback = null
        logEvent()
    }

    /**
     * Returns false when no request can be sent, otherwise whatever value the page passes to its
     * callback; the caller suspends until then.
     */
    suspend fun changeChatRequest(
        text: String,
        surfaceItems: List<Map<String?, Any?>?>?,
        fields: Map<String?, Any?>?,
    ): Any? {
        // A released bridge returns false instead of suspending, so callers never wait on a closed
        // pipe.
        if (isReleased) {
            DBUtilApp.assertsAreIgnored()
            return false
        } else {
            // Copied into a local so the non-null check and the send below use the same proxy even
            // if the field changes.
            val request = yazekaChatRequestCallback
            if (request == null) {
                DBUtilApp.assertsAreIgnored()
                return false
            }
            return suspendCancellableCoroutine<Any?> { cont ->
                // Only one request may be pending; a newer one cancels the previous.
                changeChatRequestContinuation?.cancel()
                changeChatRequestContinuation = cont
                // Clears the field only when it still holds this continuation, so a later request
                // that has already replaced it is not wiped out.
                cont.invokeOnCancellation {
                    if (changeChatRequestContinuation == cont) {
                        changeChatRequestContinuation = null
                    }
                }
                surfaceItems.toString()
                fields.toString()
                logEvent()
                // The list is passed as an array as the Mojo method takes it; the reply lambda
                // resumes the suspended caller with the page's result, and if the continuation was
                // cancelled first, kotlinx ignores the late resume.
                request.changeChatRequest(text, surfaceItems?.toTypedArray<Map<String?, Any?>?>(), fields) { result ->
                    cont.resume(result)
                }
            }
        }
    }

    /**
     * Idempotent teardown: the flag is set first so calls arriving during or after release take
     * the early-return path.
     */
    private fun release() {
        if (isReleased) {
            return
        }
        isReleased = true
        // One shared exception cancels everything, so each waiting caller sees the same release
        // message.
        val e = CancellationException("YazekaChatJsApiBridge was released")
        // Cancelling changeChatRequestContinuation also fires its invokeOnCancellation handler,
        // which clears the same field.
        changeChatRequestContinuation?.cancel(e)
        changeChatRequestContinuation = null
        stopStreamingContinuation?.cancel(e)
        stopStreamingContinuation = null
        getChatInfoContinuation?.cancel(e)
        getChatInfoContinuation = null
        loadDialogByIdContinuation?.cancel(e)
        loadDialogByIdContinuation = null
        // Jobs are cancelled after the continuations, so no suspended caller is still waiting when
        // the jobs are stopped.
        changeChatRequestJob?.cancel(e)
        changeChatRequestJob = null
        stopStreamingJob?.cancel(e)
        stopStreamingJob = null
        loadDialogByIdJob?.cancel(e)
        loadDialogByIdJob = null
        // All five callback proxies are closed and cleared here, so none of them is reused after
        // release.
        yazekaChatRequestCallback?.close()
        yazekaChatRequestCallback = null
        yazekaChatStreamingStopCallback?.close()
        yazekaChatStreamingStopCallback = null
        yazekaChatStreamingStatusCallback?.close()
        yazekaChatStreamingStatusCallback = null
        yazekaChatInfoCallback?.close()
        yazekaChatInfoCallback = null
        yazekaChatLoadDialogCallback?.close()
        yazekaChatLoadDialogCallback = null
        logEvent()
    }

    // Resolves the visible page URL while the page is still alive.
    fun logEvent() {
        // Produces the URL only when the page is not destroyed and its spec is neither null nor
        // blank; otherwise the chain yields null.
        webContents.takeIf { !it.isDestroyed }?.let { it.visibleUrl }?.let { it.validSpecOrEmpty }
            .takeUnless { it.isNullOrBlank() }
    }

}
