/*
 * Connects a voice input button to a recognizer that a provider creates on first use, and runs its
 * work in the view's coroutine scope. A button click or a direct requestVoiceSearch call cancels
 * any started recognition and may play haptic feedback. It then hands either a recognition start
 * or the permission-denied handler to the click interceptor. setupInput installs the recognizer
 * callback and launches the one collector that keeps isActivated current and passes each state to
 * the listeners. A flag observer toggles the button's recognize-enabled state, and a lifecycle
 * observer cancels recognition on pause.
 */
package com.yandex.alice.voice

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.alice.voice.ui.VoiceInputButton
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.xplat.xflags.Flag
import com.yandex.yazeka.R
import com.yandex.alicekit.core.permissions.showRequiredPermissionsBlockedMessage
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SpeechkitVoiceInputController(
    owner: LifecycleOwner,
    speechkitRecognizerProvider: Provider<SpeechkitRecognizer>,
    val viewLifecycleCoroutineScope: Provider<CoroutineScope>,
    private val activity: Activity,
    val config: Config,
    private val voicePermissionController: Flag,
) {
    val speechkitRecognizer by lazy { speechkitRecognizerProvider.get() }
    /**
     * Called in list order from the setupInput collector each time it receives a state.
     */
    val recognitionStateChangeListeners = mutableListOf<(RecognizerState) -> Unit>()

    /**
     * Set by the collector: true only while the latest state is Started.
     */
    var isActivated: Boolean = false

    private var recognitionJob: Job? = null
    private var voiceInputButton: VoiceInputButton? = null
    /**
     * Does nothing until setVoiceInputButton binds it to the button's press haptic.
     */
    private var performHaptic: () -> Unit = {}
    /**
     * Receives the click action; the default runs it at once, and a caller may defer or drop it.
     */
    private var buttonClickInterceptor: (() -> Unit) -> Unit = { it() }
    /**
     * setupInput replaces this default only when it is given a non-null handler.
     */
    private var permissionDeniedCallback: () -> Unit = {
        activity.showRequiredPermissionsBlockedMessage(R.string.record_audio_permission_blocked_message,
            R.string.button_settings,
            R.string.button_cancel)
    }

    init {
        @Suppress("UNCHECKED_CAST")
        (voicePermissionController.name as ObserverList<Listener<Boolean?>>).addObserver(object : Listener<Boolean?> {
            override fun onChange(oldValue: Boolean?, newValue: Boolean?) {
                // Null counts as false, so a change from null to false leaves the button
                // untouched.
                val prevValue = oldValue ?: false
                val curValue = newValue ?: false
                if (prevValue != curValue) {
                    voiceInputButton?.setRecognizeEnabled(curValue)
                }
            }
        })

        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                // If nothing has touched the recognizer yet, this access creates it just to cancel
                // it.
                speechkitRecognizer.cancel(CancelReason.ACTIVITY_PAUSED)
            }
        })
    }

    private suspend fun handleHapticFeedbackWithDelay() {
        delay(config.hapticDelayMs)
        performHaptic.invoke()
    }

    /**
     * With hapticDelayMs = 100 and hapticOnStart, a granted click runs: wait 100, pulse, pulse,
     * wait 100, then start.
     */
    private fun startRecognitionWithHaptic() {
        viewLifecycleCoroutineScope.get().launch {
            val config = config
            performHaptic.invoke()
            delay(config.hapticDelayMs)
            speechkitRecognizer.startRecognition(config.recognizerConfig)
        }
    }

    private fun cancelIfActivated() {
        if (isActivated) {
            speechkitRecognizer.cancel(CancelReason.ON_OMNIBOX_TAP_WHEN_SUGGEST_MICRO_IS_ACTIVE)
        }
    }

    fun requestVoiceSearch(startAction: (Boolean) -> Unit) {
        viewLifecycleCoroutineScope.get().launch {
            cancelIfActivated()
            if (config.hapticOnStart) {
                handleHapticFeedbackWithDelay()
            }
            // Read once, after any haptic delay; the same value goes to the action and to
            // startAction.
            val permissionGranted = voicePermissionController.value.value
            buttonClickInterceptor {
                if (permissionGranted) {
                    startRecognitionWithHaptic()
                } else {
                    permissionDeniedCallback.invoke()
                }
            }
            // Runs after the interceptor returns, whether or not the interceptor ran the action.
            startAction.invoke(permissionGranted)
        }
    }

    fun setVoiceInputButton(button: VoiceInputButton) {
        voiceInputButton = button
        // A button attached while recognition is already started is enabled at once.
        if (isActivated) {
            button.setRecognizeEnabled(true)
        }
        button.setOnClickListener(AsmOnClick.wrapClickListener {
            // Clicks pass an empty startAction, so what they do is left to the interceptor.
            requestVoiceSearch {}
        })
        performHaptic = { button.performVoiceInputButtonPressHaptic() }
    }

    fun setupInput(
        button: VoiceInputButton?,
        callback: `SpeechkitRecognizer$Callback`,
        buttonClickInterceptor: (() -> Unit) -> Unit = { it() },
        permissionDeniedCallback: (() -> Unit)? = null
    ) {
        this.buttonClickInterceptor = buttonClickInterceptor
        speechkitRecognizer.callback = callback

        // Later setupInput calls reuse this single collector and only swap the callback,
        // interceptor, button and handler.
        if (recognitionJob == null) {
            recognitionJob = viewLifecycleCoroutineScope.get().launch {
                speechkitRecognizer._recognitionState.collectLatest { value ->
                    val state = value as RecognizerState
                    isActivated = state is `RecognizerState$Started`
                    recognitionStateChangeListeners.forEach { listener -> listener.invoke(state) }
                }
            }
        }

        if (button != null) {
            setVoiceInputButton(button)
        }
        if (permissionDeniedCallback != null) {
            this.permissionDeniedCallback = permissionDeniedCallback
        }
    }

    data class Config(
        val recognizerConfig: RecognizerConfig,
        val hapticDelayMs: Long,
        val hapticOnStart: Boolean,
        val hapticOnStop: Boolean
    )
}
