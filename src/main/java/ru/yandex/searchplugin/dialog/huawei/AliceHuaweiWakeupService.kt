/*
 * The service cannot be bound. It runs a starter callback, built from the service and a session id
 * read from each start intent, as soon as the wakeup proxy is initialized. If the proxy is not
 * ready yet, the callback is queued to run on initialization instead. On destruction the service
 * stops any phrase spotter, re-arms the sound trigger when wakeup is enabled, and releases the
 * proxy.
 */
package ru.yandex.searchplugin.dialog.huawei

import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.datastore.core.SimpleActor

import com.huawei.wakeup.proxy.sdk.WakeupProxy
import com.yandex.alice.huawei.WakeupManager
import com.yandex.alice.huawei.`WakeupService$$ExternalSyntheticLambda0`
import com.yandex.alice.voice.PhraseSpotter

class AliceHuaweiWakeupService : Service() {
    /**
     * If this is non-null on destroy, its scope is cast to PhraseSpotter and stopped, and its
     * remaining messages are cleared.
     */
    var spotterDelegate: SimpleActor<*>? = null

    lateinit var wakeupManager: WakeupManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        wakeupManager = WakeupManager(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent and a missing extra both give -1.
        val session_id = intent?.getIntExtra("session_id", -1) ?: -1
        val sessionStarter = `WakeupService$$ExternalSyntheticLambda0`(this, session_id, 0)
        // Run now if the wakeup proxy is ready, otherwise once it finishes initializing.
        if (wakeupManager.proxy.isInitialized) {
            sessionStarter.invoke()
        } else {
            wakeupManager.onInitializedListeners.addObserver(sessionStarter)
        }
        // START_NOT_STICKY: once killed, the system does not recreate the service unless new start
        // intents are pending.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        spotterDelegate?.apply {
            (scope as PhraseSpotter).stop()
            remainingMessages = null
        }
        restartSoundTrigger()
        if (wakeupManager.checkInitialized()) {
            wakeupManager.proxy.unInit(wakeupManager.context)
        }
        super.onDestroy()
        spotterDelegate = null
    }

    /**
     * The sound trigger is re-activated only when the proxy is initialized and wakeup is enabled,
     * but stopSelf runs in every case.
     */
    fun restartSoundTrigger() {
        val proxy: WakeupProxy = wakeupManager.proxy
        if (wakeupManager.checkInitialized() && wakeupManager.checkInitialized() &&
            proxy.isWakeupEnabled) {
            proxy.activeSoundTrigger(true)
        }
        stopSelf()
    }
}
