/*
 * Runs a lifecycle-aware service that turns incoming intents into pilot start or stop commands and
 * relays service lifecycle events to listeners held by a lazily built Yatagan component. onCreate
 * notifies created listeners, then either dispatches native creation at once or registers a
 * loading listener until the browser process is ready. onDestroy unregisters that listener and
 * walks the destroy listeners. onStartCommand parses each intent into a command carrying a
 * PilotProxyConnection, stores it on the dispatcher and notifies observers, or stops the service
 * when nothing valid can be parsed.
 */
package com.yandex.browser.pilot.impl

import android.content.Intent
import androidx.lifecycle.LifecycleService
import androidx.room.util.DBUtilApp
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.pilot.PilotProxyConnection
import com.yandex.browser.pilot.impl.di.PilotServiceComponent
import com.yandex.browser.pilot.impl.lifecycle.PilotServiceCommand
import com.yandex.yatagan.Yatagan
import com.yandex.browser.pilot.impl.lifecycle.`PilotServiceCommand$Start`
import com.yandex.browser.pilot.impl.lifecycle.`PilotServiceCommand$Stop`

internal class PilotForegroundService : LifecycleService() {
    /**
     * Built once and reused by every callback; the unsynchronized mode relies on service callbacks
     * arriving on the main thread.
     */
    private val component by lazy(LazyThreadSafetyMode.NONE) {
        Yatagan.builder(PilotServiceComponent.Builder::class.java).create(this)
    }

    override fun onCreate() {
        ComponentsUsage.setComponentsUsed()
        super.onCreate()
        val lifecycleController = component.lifecycleController()
        val activityLifecycle = lifecycleController.mWindowUtil
        // Created listeners run before any native dispatch, whether or not the browser process is
        // ready.
        for (created in activityLifecycle.qrActivity.get()) {
            created.onServiceCreated()
        }
        val browserLoadingController = lifecycleController.mCameraParams
        // The mCameraTypeChecker instance registered in the else branch is the same one removed in
        // onDestroy.
        if (browserLoadingController.isBrowserProcessReady()) {
            activityLifecycle.dispatchCreateWithNative()
        } else {
            // Native part is dispatched once the browser process has loaded.
            val loadingListener = lifecycleController.mCameraTypeChecker
            browserLoadingController.addLoadingListener(loadingListener)
        }
    }

    override fun onDestroy() {
        val lifecycleController = component.lifecycleController()
        val browserLoadingController = lifecycleController.mCameraParams
        // Removing the same listener instance keeps it from firing after the service is gone.
        browserLoadingController.removeLoadingListener(lifecycleController.mCameraTypeChecker)
        val destroyListeners = lifecycleController.mWindowUtil.qrData.mDestroyListenersBackward
        // Rewinding resets the iterator so the walk starts from its beginning on each call.
        destroyListeners.rewind()
        while (destroyListeners.hasNext()) {
            destroyListeners.next().onServiceDestroyed()
        }
        // Listeners run before super moves the lifecycle to destroyed.
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Yields null for a null intent, an unknown action, or a missing or empty url; for
        // example, a start intent with url "" becomes null and the service stops itself.
        val command = kotlin.run {
            if (intent == null) {
                return@run null
            }
            when (intent.action) {
                "pilot_proxy_service.command_action.start" -> {
                    val url = intent.getStringExtra("pilot_proxy_service.extra.url").takeUnless { it.isNullOrEmpty() }
                    if (url == null) {
                        DBUtilApp.assertsAreIgnored()
                        return@run null
                    }
                    // A missing session id becomes an empty string rather than rejecting the
                    // command.
                    val sessionId = intent.getStringExtra("pilot_proxy_service.extra.session_id").orEmpty()
                    val connection = PilotProxyConnection(url, sessionId)
                    `PilotServiceCommand$Start`(connection)
                }

                "pilot_proxy_service.command_action.stop" -> {
                    val url = intent.getStringExtra("pilot_proxy_service.extra.url").takeUnless { it.isNullOrEmpty() }
                    if (url == null) {
                        DBUtilApp.assertsAreIgnored()
                        return@run null
                    }
                    val sessionId = intent.getStringExtra("pilot_proxy_service.extra.session_id").orEmpty()
                    val connection = PilotProxyConnection(url, sessionId)
                    `PilotServiceCommand$Stop`(connection)
                }

                else -> {
                    if (!DBUtilApp.assertsAreIgnored()) {
                        intent.action
                    }
                    null
                }
            }
        }

        if (command != null) {
            val pilotServiceCommandDispatcher =
                component.lifecycleController().mCameraCaptureSessionMarshaller
            // The command is stored before observers and native dispatch see it.
            pilotServiceCommandDispatcher.mDefaultPortalAccountObserver = command
            for (observer in pilotServiceCommandDispatcher.accountProvider.observers) {
                observer.onStartCommand(command)
            }
            pilotServiceCommandDispatcher.maybeNotifyStartCommandWithNative(command)
        } else {
            stopSelf()
        }

        // After the process is killed, the service is not restarted with a null intent.
        return START_NOT_STICKY
    }
}
