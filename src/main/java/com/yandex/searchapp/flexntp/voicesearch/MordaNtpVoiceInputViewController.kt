/*
 * Connects the NTP voice input views to the speech recognizer. Back key and pull-to-refresh cancel
 * an active recognition through resetRecognizerState. The view observers send clicks to
 * MordaVoiceInputHandler. A recognizer state listener stops the view's voice search when
 * recognition reaches the in-progress state. isInitialized is true only between onCreate and
 * onDestroy of the lifecycle passed to onCreateView, and it gates the cancel done by
 * liveDataObserver.
 */
package com.yandex.searchapp.flexntp.voicesearch

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.yandex.alice.voice.CancelReason
import com.yandex.alice.voice.SpeechkitVoiceInputController
import com.yandex.browser.speech.api.VoiceSearchLogger
import com.yandex.quark.audio.StateChangeListener
import com.yandex.searchapp.flexntp.MordaOnPullToRefreshObserver
import com.yandex.searchapp.flexntp.NtpBackKeyPressedObserver
import com.yandex.voicesearch.searchapp.MordaFlexNtpVoiceInputViewAdapter

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData
import ru.yandex.searchplugin.menu.ShowMenuAccess
import ru.yandex.searchplugin.morda.MordaShowObservable
import ru.yandex.searchplugin.morda.backpress.SearchAppNtpBackPressDispatcher
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener

internal class MordaNtpVoiceInputViewController(
    val ntpBackPressDispatcher: SearchAppNtpBackPressDispatcher,
    val voiceInputController: SpeechkitVoiceInputController,
    val divSearchappNtpVoiceInputViewAdapter: MordaFlexNtpVoiceInputViewAdapter,
    val flexVoiceInputMordaVariablesController: MordaFlexVoiceInputMordaVariablesControllerImpl,
    val voiceInputHandler: MordaVoiceInputHandler,
    logger: VoiceSearchLogger,
    val showMenuAccess: ShowMenuAccess,
    val suggestVisibilityLiveData: SuggestVisibilityLiveData,
    val mordaShowObservable: MordaShowObservable
) : SearchappFragmentOnCreateViewListener {

    /**
     * Set and cleared only by the lifecycle observer added in onCreateView, so it stays false
     * until that lifecycle reaches onCreate.
     */
    private var isInitialized = false

    /**
     * The observer gets resetRecognizerState, whose Boolean result tells whether anything was
     * actually cancelled.
     */
    val ntpBackKeyPressedObserver =
        NtpBackKeyPressedObserver(::resetRecognizerState)

    val stateChangeListener = StateChangeListener {
        if (it == RecognitionState.inProgress) {
            divSearchappNtpVoiceInputViewAdapter.onVoiceSearchStop()
            voiceInputHandler.onVoiceInputToggled()
        }
    }

    val voiceInputButtonObserver =
        FlexNtpVoiceInputViewObserver {
            voiceInputHandler.onLocalisedViewClick()
        }

    /**
     * Cancels any running recognition before the typing handler runs, but only while the view
     * lifecycle is between onCreate and onDestroy; onTypeLocalisedClick is called in either case.
     */
    val liveDataObserver = FlexNtpVoiceInputViewObserver {
        if (isInitialized) {
            resetRecognizerState(CANCEL_BY_USER)
        }
        voiceInputHandler.onTypeLocalisedClick()
    }

    val mordaOnPullToRefreshObserver = MordaOnPullToRefreshObserver {
        resetRecognizerState(CANCEL_BY_USER)
    }

    /**
     * Cancels when the Morda variable "voice_input_type_activated" is true or the controller
     * reports itself activated, then resets the Morda variables so a later check sees no active
     * input. Returns true only after such a cancel, and false when there was nothing to cancel.
     */
    fun resetRecognizerState(cancelReason: CancelReason): Boolean {
        // A missing variable or any value other than true counts as inactive.
        val isVoiceInputActive =
            flexVoiceInputMordaVariablesController.getVariable("voice_input_type_activated")?.value == true
        return if (isVoiceInputActive || voiceInputController.isActivated) {
            voiceInputController.speechkitRecognizer.cancel(cancelReason)
            flexVoiceInputMordaVariablesController.resetState()
            true
        } else {
            false
        }
    }

    override fun onCreateView(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                isInitialized = true
            }

            override fun onDestroy(owner: LifecycleOwner) {
                isInitialized = false
            }
        })
    }
}
