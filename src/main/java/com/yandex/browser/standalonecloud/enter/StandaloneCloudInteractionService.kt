/*
 * Voice interaction service that opens a session for startService intents carrying
 * start_new_session, passing the intent extras as session args. A request that arrives before
 * onReady is held and run once onReady fires. Readiness changes are reported to AppMetrica.
 */
package com.yandex.browser.standalonecloud.enter

import android.content.Intent
import android.service.voice.VoiceInteractionService
import android.service.voice.VoiceInteractionSession

import com.yandex.browser.perfmon.MordaStateNotifierImpl

import io.appmetrica.analytics.AppMetrica

class StandaloneCloudInteractionService : VoiceInteractionService() {

    private val logger = MordaStateNotifierImpl(0)

    /**
     * Holds at most one pending request; a later request before onReady replaces the earlier one.
     */
    private var onReadyListener: (() -> Unit)? = null
    private var isReady = false

    override fun onReady() {
        super.onReady()
        isReady = true
        onReadyListener?.invoke()
        // Cleared after running so a deferred request is shown once.
        onReadyListener = null
        AppMetrica.reportEvent("voice_interaction_service", mapOf("is_ready" to true))
    }

    override fun onShutdown() {
        isReady = false
        // A pending request is dropped on shutdown and never shown.
        onReadyListener = null
        AppMetrica.reportEvent("voice_interaction_service", mapOf("is_ready" to false))
        super.onShutdown()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.hasExtra("start_new_session")) {
            // Uses the intent extras as session args, with show flags of 0.
            val handler = {
                showSession(
                    intent.extras,
                    0,
                )
            }
            if (isReady) {
                handler()
            } else {
                onReadyListener = handler
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
