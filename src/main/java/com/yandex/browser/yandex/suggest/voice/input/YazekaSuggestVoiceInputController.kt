/*
 * Runs a voice input session for the suggest omnibox. startRecognition reports the tap, adds a
 * permission listener and requests RECORD_AUDIO, and the permission result decides what happens
 * next. recognitionStateCollector maps recognizer states onto _voiceInputState, which moves
 * through Recording, Processing and TimedOut. While a session runs,
 * omniboxActionButtonClickInterceptor turns an action button click into a stop-and-search request
 * kept in shouldTriggerSearchAfterProcessing. finishSession shows any error snackbar and writes
 * the joined recognized text into the omnibox. It then either performs the omnibox action or calls
 * resetSession, which cancels the recognizer and timeout tracking, removes the interceptor, clears
 * the voice mode and returns to Idle.
 */
package com.yandex.browser.yandex.suggest.voice.input

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.room.toBrowsingScreenType

import com.evraro.cookies.reportOpenVoiceSearch
import com.yandex.alice.voice.RecognizerState
import com.yandex.alice.voice.SpeechkitRecognizer
import com.yandex.alice.voice.SpeechkitVoicePermissionListener
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.android.common.logger.Log
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.lib.morda_div_theme.HandlerBasedScheduler
import com.yandex.yatagan.Lazy
import com.yandex.browser.report.reporter.suggest.SuggestReporterImpl
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.yazeka.browsing.LinkTypeProvider
import com.yandex.feedsdk.di.DoubleCheckProvider
import com.yandex.iot.js.JsParsers
import com.yandex.report.ReportManager
import com.yandex.suggest.model.DataForLog
import com.yandex.suggest.omnibox.Omnibox
import com.yandex.suggest.omnibox.OmniboxActionButtonClickInterceptor
import com.yandex.suggest.omnibox.modes.DefaultOmniboxModesState
import com.yandex.suggest.omnibox.modes.OmniboxModeConfiguration
import com.yandex.suggest.richview.view.RichViewController
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.yandex.mt.async.Debouncer
import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData
import ru.yandex.searchplugin.morda.SearchAppOmniboxActionButtonInterceptorRegistry
import ru.yandex.searchplugin.morda.SearchAppOmniboxModesStateProvider
import ru.yandex.searchplugin.morda.SearchAppSsdkOmniboxActionStyleUpdater
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewControllerProvider
import ru.yandex.speechkit.Error
import com.yandex.alice.voice.`RecognizerState$Finished`
import com.yandex.alice.voice.`RecognizerState$Idle`


/**
 * Drives voice input in the suggest omnibox: follows the states of [SpeechkitRecognizer],
 * intercepts action button clicks while a voice session is running and applies the
 * recognized text to the [Omnibox].
 */
class YazekaSuggestVoiceInputController(
    val activity: YandexBrowserMainActivity,
    val uiScope: Lazy<Any>,
    val speechkitRecognizer: DoubleCheckProvider,
    val suggestVisibilityLiveData: SuggestVisibilityLiveData,
    val voicePermissionController: Lazy<Any>,
    val omniboxModesStateProvider: SearchAppOmniboxModesStateProvider,
    val voiceRecognizerConfigProvider: HandlerBasedScheduler,
    val ssdkOmniboxActionStyleUpdater: SearchAppSsdkOmniboxActionStyleUpdater,
    val omniboxActionButtonClickInterceptorRegistry: SearchAppOmniboxActionButtonInterceptorRegistry,
    val voiceInputSnackbarsController: JsParsers,
    val voiceRecognitionTimeTracker: Debouncer,
    suggestReporter: SuggestReporterImpl,
    val activeTabProvider: ActiveTabHolder,
    val linkTypeProvider: Optional<LinkTypeProvider>,
    val incognitoStateHelper: Lazy<Any>
) : ActivityCreate {
    /**
     * Session phase that most handlers read before acting; it starts at Idle, and resetSession
     * puts it back there.
     */
    val _voiceInputState = MutableStateFlow<YazekaSuggestVoiceInputState>(YazekaSuggestVoiceInputState.Idle)
    /**
     * Read-only view of the session phase for observers outside this class.
     */
    val voiceInputState: StateFlow<YazekaSuggestVoiceInputState> = _voiceInputState.asStateFlow()

    /**
     * With no replay and extraBufferCapacity of 1, one emission can be buffered without suspending
     * the emitter. startRecording hands this flow to the snackbars controller.
     */
    val _voiceFractionsFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val voiceFractionsFlow: SharedFlow<Any> = _voiceFractionsFlow.asSharedFlow()

    /**
     * An [Omnibox] watcher for suggest visibility. Used to hide omnibox's recording error snackbar.
     */
    val suggestVisibilityObserver = Observer<Boolean> { isSuggestVisible ->
        if (!isSuggestVisible) {
            // Runs only on a hide, and the upstream distinctUntilChanged means repeated false
            // values do not dismiss again.
            voiceInputSnackbarsController.dismissRecordingErrorSnackbar()
        }
    }
    val voicePermissionListener = SpeechkitVoicePermissionListener {
        // Re-runs the permission check whenever the recognizer's permission listener fires.
        permissionChecked()
    }

    var recognitionObservationJob: Job? = null
    /**
     * Set by the click interceptor during Recording, TimedOut or Processing. finishSession reads
     * and clears it, so at most one search is requested per finish.
     */
    var shouldTriggerSearchAfterProcessing: Boolean = false

    /**
     * Recognizer Idle is ignored. Recording starts timeout tracking, Processing updates the texts,
     * and Finished passes its error (possibly null) on to the finish handling.
     */
    val recognitionStateCollector = FlowCollector<RecognizerState> { recognizerState ->
        when (recognizerState) {
            `RecognizerState$Idle`.INSTANCE -> Unit
            RecognizerState.Recording -> startRecording()
            is RecognizerState.Processing -> handleRecognizerProcessingState(recognizerState)
            is `RecognizerState$Finished` -> handleRecognizerFinishedState(recognizerState.recognizerError)
        }
    }

    /**
     * Holder whose target is cast to Omnibox. While it is null, no text is applied, no search is
     * performed and permission results are ignored.
     */
    var omniboxController: PushHandler? = null

    /**
     * Controls actions to execute after the click on action button at any [YazekaSuggestVoiceInputState],
     * such as [YazekaSuggestVoiceInputState.Processing], [YazekaSuggestVoiceInputState.Recording] and
     * [YazekaSuggestVoiceInputState.TimedOut].
     */
    val omniboxActionButtonClickInterceptor = OmniboxActionButtonClickInterceptor {
        // Reads the state once, so the log line and the branch below use the same snapshot.
        val state = _voiceInputState.value
        if (Log.isEnabled()) {
            Log.d("Omnibox action button clicked, state: $state")
        }
        when (state) {
            YazekaSuggestVoiceInputState.Idle -> {
                // Idle does not intercept the click; every other state returns true.
                return@OmniboxActionButtonClickInterceptor false
            }
            is YazekaSuggestVoiceInputState.Processing -> {
                // Trigger search once the processing finishes
                shouldTriggerSearchAfterProcessing = true
                // A click during Processing leaves recognition running; only the search is
                // scheduled for when finishSession runs.
                return@OmniboxActionButtonClickInterceptor true
            }
            is YazekaSuggestVoiceInputState.Recording, is YazekaSuggestVoiceInputState.TimedOut -> {
                // Stop recording/timeout and trigger search after recognition finishes
                stopRecognition(3)
                shouldTriggerSearchAfterProcessing = true
                return@OmniboxActionButtonClickInterceptor true
            }
        }
    }

    override fun onActivityCreate(intent: Intent?, bundle: Bundle?) {
        // Bound to the activity lifecycle; distinctUntilChanged stops the observer from running
        // again for an unchanged visibility value.
        suggestVisibilityLiveData.distinctUntilChanged()
            .observe(activity, suggestVisibilityObserver)
    }

    /**
     * Asks the recognizer to finish, without the stop type that stopRecognition passes.
     */
    fun finishRecognition() {
        if (Log.isEnabled()) {
            Log.d("Current omnibox voice input state: ${_voiceInputState.value}")
        }
        (speechkitRecognizer.get() as SpeechkitRecognizer).finish()
    }

    /**
     * Changes state only while already in Processing. Streaming copies the committed, partial and
     * initial texts and afterTimeout from the recognizer. Uploading keeps the current texts but
     * forces afterTimeout to true. elapsedTimeMs is always carried over from the current state.
     * Any other current state is logged and returned unchanged.
     */
    private fun handleRecognizerProcessingState(state: RecognizerState.Processing) {
        Log.d("Recognizer state: $state")
        // update applies the lambda atomically and may run it more than once under contention, so
        // the lambda only builds a value and has no side effects.
        _voiceInputState.update {
            current -> when(current) {
                is YazekaSuggestVoiceInputState.Processing -> {
                    when (state) {
                        is RecognizerState.Processing.Streaming -> {
                            YazekaSuggestVoiceInputState.Processing(
                                committedText = state.committedText,
                                partialText = state.partialText,
                                initialText = state.initialText,
                                afterTimeout = state.afterTimeout,
                                elapsedTimeMs = current.elapsedTimeMs
                            )
                        }
                        is RecognizerState.Processing.Uploading -> {
                            // Uploading marks the session as past its timeout. That makes a later
                            // Finished state go to TimedOut instead of ending the session.
                            YazekaSuggestVoiceInputState.Processing(
                                committedText = current.committedText,
                                partialText = current.partialText,
                                initialText = current.initialText,
                                afterTimeout = true,
                                elapsedTimeMs = current.elapsedTimeMs
                            )
                        }
                    }
                }
                else -> {
                    // Illegal state / Unknown state
                    Log.e("Recognizer processing state changed while omnibox voice processing state is ${current}")
                    current
                }
            }
        }

    }

    fun handleRecognizerFinishedState(recognizerError: Error?) {
        if (Log.isEnabled()) {
            Log.d("Recognizer state: $recognizerError, omnibox voice input state: ${_voiceInputState.value}")
        }
        val currentState = _voiceInputState.value
        // For example, Processing with afterTimeout true becomes TimedOut, keeping its texts and
        // the error, and the session stays open until stopRecognition finishes it. Any other
        // state, or afterTimeout false, ends the session at once.
        if (currentState !is YazekaSuggestVoiceInputState.Processing || !currentState.afterTimeout) {
            finishSession(recognizerError)
        } else {
            // The recognition timed out but in processing state and we must show the client that the recognition has stopped
            // with the timeout error
            _voiceInputState.value = YazekaSuggestVoiceInputState.TimedOut(
                committedText = currentState.committedText,
                partialText = currentState.partialText,
                initialText = currentState.initialText,
                recognizerError = recognizerError,
                elapsedTimeMs = currentState.elapsedTimeMs
            )
        }
    }

    /**
     * Shows an error snackbar if the recognition failed, applies the recognized text to the [Omnibox]
     * and then either triggers the search or resets the session.
     */
    fun finishSession(recognizerError: Error?) {
        if (Log.isEnabled()) {
            Log.d("Current omnibox voice input state: ${_voiceInputState.value}, recognizer error: $recognizerError")
        }
        // A null error shows no snackbar; the text is still applied below.
        if (recognizerError != null) {
            // Error code 7 selects the network error string and 9 the not-recognized string; every
            // other code falls back to the generic processing error.
            val resource = when (recognizerError.code) {
                7 -> R.string.yazeka_voice_recording_network_error
                9 -> R.string.yazeka_voice_not_recognized_error
                else -> R.string.yazeka_voice_processing_error
            }
            voiceInputSnackbarsController.showCommonErrorSnackbar(resource)
        }
        // Apply voice input results to omnibox if there are any
        setCurrentVoiceTextToOmnibox()

        // Copies and clears the flag before branching, so the next session starts with it false
        // whichever branch runs.
        val triggerSearch = shouldTriggerSearchAfterProcessing
        shouldTriggerSearchAfterProcessing = false
        val omniboxController = omniboxController
        // A search runs only with a controller present, a pending click and no error. On that path
        // resetSession is not called here, so _voiceInputState keeps its last value.
        if (omniboxController != null && triggerSearch && recognizerError == null) {
            (omniboxController.target as Omnibox).performAction()
        } else {
            // Otherwise reset the session
            resetSession()
        }
    }

    /**
     * Tears the session down in this order: recognizer and its state, timeout tracker, click
     * interceptor, voice omnibox mode, then Idle and the action button style.
     */
    fun resetSession() {
        if (Log.isEnabled()) {
            Log.d("Current omnibox voice input state: ${_voiceInputState.value}")
        }
        with(speechkitRecognizer.get() as SpeechkitRecognizer) {
            restoreAccessibilityFocus()
            // Cancels any live recognizer before dropping the reference, so a later session does
            // not reuse it.
            recognizer?.cancel()
            recognizer = null
            // Forces the recognizer's own state back to Idle alongside this controller's state.
            _recognitionState.value = `RecognizerState$Idle`.INSTANCE
        }
        // Clears the tracker's delay and cancels and drops its running job, so no timeout callback
        // can update state after the reset.
        with(voiceRecognitionTimeTracker) {
            delay = 0L
            (runnable as Job?)?.cancel(null)
            runnable = null
        }
        // After removal the interceptor is no longer consulted for action button clicks.
        omniboxActionButtonClickInterceptorRegistry._interceptors.remove(omniboxActionButtonClickInterceptor)
        // clear voice ssdk mode (if it still be set) on session finished
        val currentMode = (omniboxModesStateProvider.modesState as DefaultOmniboxModesState?)
            ?._currentMode?.value as OmniboxModeConfiguration?
        if ((currentMode as OmniboxModeConfiguration.NonSelectableByUser?)?.id == "voice_recording") {
            (omniboxModesStateProvider.modesState as DefaultOmniboxModesState?)?.setCurrentMode(null)
        }
        // Once back at Idle, the next startRecognition tap is accepted again.
        _voiceInputState.value = YazekaSuggestVoiceInputState.Idle
        ((ssdkOmniboxActionStyleUpdater.mordaViewControllerProvider.get() as StandaloneMordaViewControllerProvider)
            .mordaViewController.standaloneSuggestViewController.missingCardReporter
                as StandaloneSuggestViewControllerProvider)
            .get()
            .updateActionButtonStyle()
    }

    /**
     * Builds the text from initialText, committedText and partialText in that order, dropping null
     * and blank parts and joining the rest with single spaces. For example, "weather", "in", " "
     * gives "weather in". If every part is null or blank, or the state is Idle, the omnibox is
     * left untouched.
     */
    fun setCurrentVoiceTextToOmnibox() {
        val voiceText = when (val state = _voiceInputState.value) {
            YazekaSuggestVoiceInputState.Idle -> null
            is YazekaSuggestVoiceInputState.Processing -> {
                listOf(state.initialText, state.committedText, state.partialText)
                    .filterNotNull()
                    .filterNot { it.isBlank() }
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(" ")
            }
            is YazekaSuggestVoiceInputState.Recording -> {
                listOf(state.initialText, state.committedText, state.partialText)
                    .filterNotNull()
                    .filterNot { it.isBlank() }
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(" ")
            }
            is YazekaSuggestVoiceInputState.TimedOut -> {
                listOf(state.initialText, state.committedText, state.partialText)
                    .filterNotNull()
                    .filterNot { it.isBlank() }
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(" ")
            }
        }
        voiceText?.let {
            omniboxController?.apply {
                val omnibox = target as Omnibox
                val controller = omnibox.controller
                if (controller != null) {
                    // The caret goes at the end of the text currently in the edit field, for
                    // example 3 for "abc".
                    val caret = omnibox.searchEdit.text.toString().length
                    (controller as RichViewController).setUserQueryExternal(voiceText, caret, DataForLog())
                }
            }
        }
    }

    private fun startRecording() {
        // check throws IllegalStateException unless the session is already in Recording when the
        // recognizer reports Recording.
        check(_voiceInputState.value is YazekaSuggestVoiceInputState.Recording)
        voiceInputSnackbarsController.startWatchingRecordingErrors(_voiceFractionsFlow)
        // The tracker's callback runs in the UI scope with the latest partial result and the time
        // spent. Each call replaces only partialText and elapsedTimeMs in the Recording state.
        voiceRecognitionTimeTracker.startWatchingTimeout(uiScope.get() as CoroutineScope) { recordingPartialResult, timeSpent ->
            _voiceInputState.update { current ->
                require(current is YazekaSuggestVoiceInputState.Recording)
                // require throws IllegalArgumentException if the state has left Recording by the
                // time a tracker callback arrives.
                YazekaSuggestVoiceInputState.Recording(
                    committedText = current.committedText,
                    partialText = recordingPartialResult,
                    initialText = current.initialText,
                    elapsedTimeMs = timeSpent
                )
            }
        }
    }

    private fun permissionChecked() {
        // Queries the current permission result and routes it to
        // startVoiceRecordingOnPermissionCheck.
        val permissionResult = (voicePermissionController.get() as YazekaSuggestVoicePermissionController).checkPermission()
        startVoiceRecordingOnPermissionCheck(permissionResult)
    }

    fun startRecognition() {
        if (Log.isEnabled()) {
            Log.d("Current omnibox voice input state: ${_voiceInputState.value}")
        }
        // activeTabProvider may hold no tab; the URL then becomes an empty string.
        val tabInfo = activeTabProvider.value

        val activeTabUrl: String = tabInfo?.url.orEmpty()
        val isIncognito = (incognitoStateHelper.get() as IncognitoStateHelperImpl).isIncognito
        val browsingScreenType = linkTypeProvider.orNull()?.getLinkType().toBrowsingScreenType()

        // The tap is logged before the Idle check, so taps ignored during a running session are
        // reported too. The URL is cleaned with the incognito flag before logging.
        ReportManager.getReporter("main").logEvent(
            "innerBrowser/omnibox/voiceInputButton",
            mapOf(
                "screen" to browsingScreenType.screenName,
                "url" to UrlUtils.cleanUrlForLogging(activeTabUrl, isIncognito)
            )
        )

        // Taps are ignored while recording or processing is in progress.
        if (_voiceInputState.value !is YazekaSuggestVoiceInputState.Idle) {
            // Ignore multiple taps while voice recording/processing is in progress
            return
        }

        // Only taps accepted in Idle get here. The permission listener is added before the
        // RECORD_AUDIO request is launched.
        reportOpenVoiceSearch(7)
        ((voicePermissionController.get() as YazekaSuggestVoicePermissionController).name as ObserverList<Any>)
            .addObserver(voicePermissionListener)
        ((voicePermissionController.get() as YazekaSuggestVoicePermissionController).defaultValue as ActivityResultLauncher<String>)
            .launch("android.permission.RECORD_AUDIO")
    }

    /**
     * Passes the stop type to the recognizer. TimedOut is entered only after the recognizer
     * reports Finished, so in that state the session is ended here with the stored error.
     */
    fun stopRecognition(type: Int) {
        if (Log.isEnabled()) {
            Log.d("Current omnibox voice input state: ${_voiceInputState.value}, stop type: $type")
        }
        val speechkitRecognizer = speechkitRecognizer.get() as SpeechkitRecognizer
        speechkitRecognizer.stopRecognition(type)
        // Finish the session right away if it has already timed out
        if (_voiceInputState.value is YazekaSuggestVoiceInputState.TimedOut) {
            finishSession((_voiceInputState.value as YazekaSuggestVoiceInputState.TimedOut).recognizerError)
        }
    }

    /**
     * Does nothing while omniboxController is null. Both ask-permission results call
     * observePermission with the controller and the recognizer config provider. HasAllPermissions
     * calls startRecognition, which returns early unless the state is Idle.
     */
    private fun startVoiceRecordingOnPermissionCheck(permissionResult: VoicePermissionResult) {
        omniboxController?.apply {
            when (permissionResult) {
                is VoicePermissionResult.AskRecordPermission -> {
                    (voicePermissionController.get() as YazekaSuggestVoicePermissionController)
                        .observePermission(this@apply, voiceRecognizerConfigProvider)
                }

                is VoicePermissionResult.AskStartVoiceInputPermission -> {
                    (voicePermissionController.get() as YazekaSuggestVoicePermissionController)
                        .observePermission(this@apply, voiceRecognizerConfigProvider)
                }

                is VoicePermissionResult.HasAllPermissions -> {
                    startRecognition()
                }
            }
        }
    }

}
