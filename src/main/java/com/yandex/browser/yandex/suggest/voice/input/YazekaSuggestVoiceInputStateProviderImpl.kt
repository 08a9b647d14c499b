/*
 * Relays voice input states from the controller to registered observers while an activity lives.
 * On create it starts a UI-scope coroutine that collects the controller's state flow, converts
 * each state and notifies observers through the delegate. On destroy it cancels that coroutine.
 */
package com.yandex.browser.yandex.suggest.voice.input

import android.content.Intent
import android.os.Bundle
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A yazeka-based suggest voice input state provider.
 */
class YazekaSuggestVoiceInputStateProviderImpl(
    private val activityCallbackDispatcher: ActivityCallbackDispatcher,
    private val observableDelegate: ObservableDelegate<YazekaSuggestVoiceInputStateObserver>,
    private val uiScope: Provider<CoroutineScope>,
    @JvmField val yazekaSuggestVoiceInputController: Provider<YazekaSuggestVoiceInputController>,
) : ActivityCreate,
    ActivityDestroy,
    Observable<YazekaSuggestVoiceInputStateObserver> by observableDelegate {

    /**
     * Holds the collection coroutine from create until destroy, so destroy can stop it.
     */
    private var voiceInputStateObservationJob: Job? = null

    /**
     * Starts voice input state observation and notifies observers of state changes.
     */
    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        activityCallbackDispatcher.addListener(this)
        voiceInputStateObservationJob = uiScope.get().launch {
            // Both providers are resolved only at create time. collectLatest cancels an unfinished
            // notification block when a newer state arrives.
            yazekaSuggestVoiceInputController.get().voiceTextInputState.collectLatest { activeYazekaVoiceTextInputState ->
                observableDelegate.notifyEvent {
                    onVoiceInputStateChanged(activeYazekaVoiceTextInputState.toYazekaVoiceTextInputState())
                }
            }
        }
    }

    override fun onActivityDestroy() {
        // Cancelling stops further notifications; clearing the field lets a later create start a
        // fresh job.
        voiceInputStateObservationJob?.cancel()
        voiceInputStateObservationJob = null
    }
}
