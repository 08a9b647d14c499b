/*
 * Implements the engine facade behind the dialog UI. It fans state changes, cancellations,
 * silently added phrases and countdown completions out to one observer list of engine listeners,
 * and turns user actions into AliceCommand objects passed to the IO SDK use case. The constructor
 * wires the state holder and the built-in listeners into that list, and hands the same list to the
 * optional Quark observable. onResume attaches a directive observer that onPause detaches, so the
 * two are meant to be called in pairs, while onDestroy tears down listeners, the dialog scope and
 * silent mode observing. Image requests are recorded in history before the directive is sent, and
 * they receive their request id once the request starts.
 */
package com.yandex.alice.io.engine

import com.yandex.alice.AliceHost
import com.yandex.alice.AliceSessionType
import com.yandex.alice.DialogId
import com.yandex.alice.DialogModelTypeProvider
import com.yandex.alice.DialogSession
import com.yandex.alice.DialogType
import com.yandex.alice.engine.AliceEngine
import com.yandex.alice.engine.AliceEngineLifecycleListener
import com.yandex.alice.engine.AliceEngineListener
import com.yandex.alice.engine.AliceLifecycleImpl
import com.yandex.alice.engine.AudioFocusLostListener
import com.yandex.alice.engine.ErrorMessageListener
import com.yandex.alice.engine.ImageSearchRequestParams
import com.yandex.alice.engine.base.AliceVoiceRecognizerBase
import com.yandex.alice.engine.base.ExternalRestrictionsManager
import com.yandex.alice.engine.interfaces.AliceRecognizer
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.io.listening.IOListener
import com.yandex.alice.io.listening.LoggingListener
import com.yandex.alice.io.sdk.AliceCommand
import com.yandex.alice.io.sdk.IOSdkUseCase
import com.yandex.alice.io.CompatibilityUtilsKt
import com.yandex.alice.io.vins.DirectivesSequenceController
import com.yandex.alice.io.vins.IOVinsRequestInitializer
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage
import com.yandex.alice.model.Div2Content
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.quark.engine.QuarkAliceObservable
import com.yandex.alice.storage.DateFormatter
import com.yandex.alice.trialrequests.AliceTrialRequestsDedicatedChatAvailabilityController
import com.yandex.alice.utils.ActivationStateProvider
import com.yandex.alice.vins.VinsDirectiveModifier
import com.yandex.alice.voice.PhraseSpotter
import com.yandex.alice.voice.RecognitionMode
import com.yandex.alice.voice.SpotterListener
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.io.AliceError
import com.yandex.io.AliceRequestListener
import com.yandex.io.DirectiveObservable
import com.yandex.io.DirectiveObserver
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

import flex.command.Command
import flex.command.image
import flex.command.text

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONObject

import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.quasar.protobuf.AliceState

import yads.AudioFocusManager

/**
 * Recognition calls go straight to recognizerDelegate, while dialog actions become AliceCommand
 * objects run through ioUseCase.
 */
class IOAliceEngine(
    private val recognizerDelegate: AliceVoiceRecognizerBase,
    private val dataCollector: d,
    private val ioUseCase: IOSdkUseCase,
    internal val aliceLifecycle: AliceLifecycleImpl,
    internal val historyStorage: AliceHistoryStorageAliceV2Impl,
    private val directiveController: DateFormatter,
    private val vinsRequestInitializer: IOVinsRequestInitializer,
    internal val dialogIdProvider: AliceHost,
    private val dialogModelTypeProvider: DialogModelTypeProvider,
    internal val dialogSession: DialogSession,
    private val logger: AliceDialogLogger,
    val stateHolder: IOStateHolder,
    private val vinsDirectiveModifier: VinsDirectiveModifier?,
    private val screenId: Int,
    @JvmField internal val alicePreferences: DefaultAlicePreferences,
    quarkObservable: Optional<QuarkAliceObservable>,
    audioFocusManager: AudioFocusManager,
    audioFocusLostListener: AudioFocusLostListener,
    nativeUriResolver: Div2Content,
    errorMessageListener: ErrorMessageListener,
) : AliceRecognizer, AliceEngine {
    /**
     * Becomes true only in setPendingAction and is reset to false in onPause, on the engine held
     * by the lifecycle delegate.
     */
    var hasPendingAction = false
        private set
    /**
     * Listeners are notified in insertion order, so the built-in listeners added in init run
     * before any listener added later through addAliceEngineListener.
     */
    internal val aliceEngineListeners = ObserverList<AliceEngineListener>()
    /**
     * Converts each IO state to an engine state before notifying, so listeners never see raw
     * AliceState values.
     */
    private val stateObserver: IOStateObserver = IOStateObserver { state ->
        for (listener in aliceEngineListeners) {
            listener.onStateChanged(CompatibilityUtilsKt.toEngineState(state))
        }
    }
    /**
     * Holds the last content given to setPendingAction and is not cleared when hasPendingAction is
     * reset.
     */
    internal var pendingAction: Div2Content? = null

    init {
        // Registers the state observer first, so engine listeners start getting state changes as
        // soon as construction ends.
        stateHolder.listeners.addObserver(stateObserver)
        aliceEngineListeners.addObserver(
            IOListener(
                audioFocusManager,
                IOListener.Status.RECOGNIZING_OR_BUILDING,
            ),
        )
        aliceEngineListeners.addObserver(
            IOListener(
                nativeUriResolver,
                IOListener.Status.LISTENING,
            ),
        )
        aliceEngineListeners.addObserver(
            LoggingListener(
                dialogSession,
            ),
        )
        aliceEngineListeners.addObserver(errorMessageListener)
        audioFocusManager.onStartingFocusRequest.addObserver(audioFocusLostListener)
        // The Quark observable gets the same list instance rather than a copy, so listeners added
        // after construction reach it as well.
        quarkObservable.value?.apply {
            engineListeners = aliceEngineListeners
        }
    }

    override fun sendDirective(directive: VinsDirective) {
        sendDirective(directive, null)
    }

    fun addAliceEngineListener(listener: AliceEngineListener) {
        aliceEngineListeners.addObserver(listener)
    }

    /**
     * The phrase is stored in history without being sent as a request, and listeners hear of it
     * through onSilentType rather than a request event.
     */
    fun addUserPhraseSilently(phrase: String?) {
        val item = Command.text(1, phrase)
        historyStorage.insert(item)
        for (listener in aliceEngineListeners) {
            listener.onSilentType(phrase)
        }
    }

    /**
     * Listeners are told of the cancellation before any command is issued, whatever the current
     * state is.
     */
    fun cancelCurrentOperation() {
        for (listener in aliceEngineListeners) {
            listener.onDialogCanceled()
        }
        // LISTENING and SHAZAM send CancelDialog(false) and SPEAKING and BUSY send
        // CancelDialog(true). In any other state no command is sent, and only listeners and the
        // countdown check are affected.
        when (stateHolder.state) {
            AliceState.State.LISTENING,
            AliceState.State.SHAZAM,
            -> ioUseCase.invoke(AliceCommand.CancelDialog(false))

            AliceState.State.SPEAKING,
            AliceState.State.BUSY,
            -> ioUseCase.invoke(AliceCommand.CancelDialog(true))

            else -> Unit
        }
        // A running directives countdown is stopped and reported as finished.
        val sequenceController = directiveController.mDayFormat as DirectivesSequenceController
        // The job may be absent or already done. Only an active job is cancelled, so
        // onCountdownFinished fires once for a countdown that was actually running.
        val countdownJob = sequenceController.countdownJob as Job?
        if (countdownJob != null && countdownJob.isActive) {
            countdownJob.cancel()
            val engine = (sequenceController.aliceEngine as Lazy<*>).get() as IOAliceEngine
            for (listener in engine.aliceEngineListeners) {
                listener.onCountdownFinished()
            }
        }
    }

    /**
     * Logs REQUEST_CANCELED_BY_USER before cancelling, so the log stage always comes before the
     * listener callbacks.
     */
    fun cancelCurrentOperationWithLogging() {
        logger.log(DialogStage.REQUEST_CANCELED_BY_USER)
        cancelCurrentOperation()
    }

    override fun cancelRecognitionOnly() {
        recognizerDelegate.cancelRecognitionOnly()
    }

    /**
     * Lifecycle listeners get onDestroy before the engine listener list is cleared, the state
     * observer is removed, audio focus is abandoned and the dialog scope is cancelled.
     */
    fun onDestroy() {
        val lifecycleListeners = aliceLifecycle.listeners
        for (listener in lifecycleListeners) {
            listener.onDestroy()
        }
        val delegate = aliceLifecycle.delegate.get() as IOLifecycleDelegate
        val aliceEngine = delegate.aliceEngine
        aliceEngine.aliceEngineListeners.clear()
        aliceEngine.stateHolder.listeners.removeObserver(aliceEngine.stateObserver)
        delegate.audioFocusManager.abandonAudioFocus()
        delegate.dialogScope.cancel()
        // Cleared only after every listener has been notified. Clearing it earlier would skip
        // their onDestroy callbacks.
        lifecycleListeners.clear()

        // The session stops following silent mode changes.
        val preferences = dialogSession.preferences as DefaultAlicePreferences
        val changeObservers = preferences.mChangeObservers
        // The entry may not exist. When removing the session's observer empties the list, the key
        // itself is dropped from the map.
        val silentModeObservers = changeObservers["is_silent_mode"] as ObserverList<Any?>?
        if (silentModeObservers != null) {
            silentModeObservers.removeObserver(dialogSession.onSilentModeChangedObserver)
            if (silentModeObservers.isEmpty()) {
                changeObservers.remove("is_silent_mode")
            }
        }
    }

    /**
     * isResumed is set to false before listeners are notified, so listeners and startSpotter
     * already see the paused state.
     */
    fun onPause(shouldStopSpotter: Boolean) {
        aliceLifecycle.isResumed = false
        val lifecycleListeners = aliceLifecycle.listeners
        for (listener in lifecycleListeners) {
            listener.onPause()
        }
        val delegate = aliceLifecycle.delegate.get() as IOLifecycleDelegate
        val aliceEngine = delegate.aliceEngine
        // Pausing drops any pending action flag and then runs the full cancellation, listener
        // callbacks included.
        aliceEngine.hasPendingAction = false
        aliceEngine.cancelCurrentOperation()
        delegate.aliceRecognizer.cancelRecognitionOnly()
        // The spotter is stopped only on request, so a caller can pause while hotword spotting
        // keeps running.
        if (shouldStopSpotter) {
            delegate.phraseSpotter.stop()
        }
        // Pausing ends by detaching the directive observer that onResume attached.
        delegate.ioUseCase { delegate.pause(this) }
        (directiveController.mShortDateFormat as DirectiveObservable)
            .removeObserver(directiveController.mYesterday as DirectiveObserver)
    }

    /**
     * Request initialization runs before isResumed becomes true and before lifecycle listeners
     * hear onResume.
     */
    fun onResume() {
        vinsRequestInitializer.ioUseCase { vinsRequestInitializer.initializeSuspendable(this) }
        aliceLifecycle.isResumed = true
        val lifecycleListeners = aliceLifecycle.listeners
        for (listener in lifecycleListeners) {
            listener.onResume()
        }
        val delegate = aliceLifecycle.delegate.get() as IOLifecycleDelegate
        delegate.ioUseCase { delegate.resume(this) }
        (directiveController.mShortDateFormat as DirectiveObservable)
            .addObserver(directiveController.mYesterday as DirectiveObserver)
    }

    /**
     * The voice flag is true only for a VOICE session that is not in silent mode. For example, a
     * VOICE session with silentMode on sends false.
     */
    fun sendDirective(directive: VinsDirective, listener: AliceRequestListener?) {
        val dialogId = dialogIdProvider.mAliceDependencies as DialogId
        val sendDirectiveCommand = AliceCommand.SendDirective(
            directive,
            dialogSession.type == AliceSessionType.VOICE && !dialogSession.silentMode,
            dialogId.id as String,
            dialogId.type as DialogType,
            dialogModelTypeProvider.getDialogModelType(),
            requestListener = listener,
        )
        ioUseCase.invoke(sendDirectiveCommand)
    }

    /**
     * The history item is inserted before the directive is sent, so the image appears in the
     * dialog even if the request later fails.
     */
    fun sendImage(requestId: String, params: ImageSearchRequestParams) {
        logger.requestId = requestId
        logger.log(DialogStage.IMAGE_REQUEST_STARTED)

        // A null text is stored as an empty string, and every call creates a new random UUID for
        // the item.
        val item = Command.image(
            params.imageUrl,
            params.cameraMode,
            null,
            params.text ?: "",
            UUID.randomUUID().toString(),
        )
        historyStorage.insert(item)

        val imageParams = JSONObject().apply {
            put(PARAM_IMG_URL, params.imageUrl)
            put(PARAM_CAPTURE_MODE, params.cameraMode)

            // Crop coordinates are joined as left;top;right;bottom. For example, 10, 20, 110 and
            // 220 give "10;20;110;220".
            params.cropCoordinates?.let { coordinates ->
                put(
                    PARAM_CROP_COORDINATES,
                    buildString {
                        append(coordinates.left)
                        append(DELIMITER)
                        append(coordinates.top)
                        append(DELIMITER)
                        append(coordinates.right)
                        append(DELIMITER)
                        append(coordinates.bottom)
                    },
                )
            }

            // Each point adds x;y; including a trailing delimiter, so points (1,2) and (3,4) give
            // "1;2;3;4;". JSONObject.put replaces the value, so when scanArea is present it
            // overrides the crop rectangle written above.
            params.scanArea?.let { scanArea ->
                put(
                    PARAM_CROP_COORDINATES,
                    scanArea.joinToString("") {
                        "${it.x}$DELIMITER${it.y}$DELIMITER"
                    },
                )
            }

            // An empty source URL is treated the same as null and the key is left out.
            params.sourceImgUrl?.takeIf { it.isNotEmpty() }?.let { sourceImgUrl ->
                put(PARAM_SOURCE_IMG_URL, sourceImgUrl)
            }

            // Unlike the history item, the payload omits the text key entirely when text is null.
            if (params.text != null) {
                put(PARAM_TEXT, params.text)
            }
        }

        // The parameters are serialized to a JSON string and sent as an IMAGE_INPUT directive
        // through the same path as any other directive.
        sendDirective(
            VinsDirective.from(VinsDirectiveKind.IMAGE_INPUT, imageParams.toString()),
            object : AliceRequestListener {
                override fun onAliceRequestStarted(requestId: String) {
                    // The request id is known only when the request starts, so the history item is
                    // updated then, off the caller's thread, in the history storage's dialog
                    // scope.
                    item.requestId = requestId
                    historyStorage.dialogScope.launch {
                        historyStorage.insertOrRemoveRequestId(item)
                    }
                }

                // Errors and completion leave the history item unchanged.
                override fun onAliceRequestError(requestId: String, error: AliceError) {}

                override fun onAliceRequestCompleted(vinsResponsePayload: String, data: JSONObject) {}
            },
        )
    }

    /**
     * Stores the content and raises the flag together, so hasPendingAction is true whenever
     * pendingAction has just been set.
     */
    override fun setPendingAction(pendingAction: Div2Content) {
        this.pendingAction = pendingAction
        this.hasPendingAction = true
    }

    /**
     * Returns whatever the delegate reports about whether recognition started.
     */
    fun startRecognition(sender: String): Boolean =
        recognizerDelegate.startRecognition(sender)

    /**
     * Uses RecognitionMode.VOICE when the caller gives only a sender.
     */
    fun startRecognitionWithPermissionRequest(sender: String) {
        recognizerDelegate.startRecognitionWithPermissionRequest(RecognitionMode.VOICE, sender)
    }

    fun startRecognitionWithPermissionRequest(mode: RecognitionMode, sender: String?) {
        recognizerDelegate.startRecognitionWithPermissionRequest(mode, sender)
    }

    fun startSpotter() {
        val trialRequestsController = dataCollector.f as Optional<*>
        // The spotter starts only if trial requests are not used up (or no trial controller
        // exists), recognition is allowed, the engine is resumed and the activation state is
        // visible; otherwise nothing happens.
        if ((!trialRequestsController.isPresent ||
                !(trialRequestsController.get() as AliceTrialRequestsDedicatedChatAvailabilityController)
                    .areTrialRequestsOverForDedicatedChat()) &&
            (dataCollector.e as ExternalRestrictionsManager).recognitionAllowed &&
            (dataCollector.a as AliceLifecycleImpl).isResumed &&
            (dataCollector.b as ActivationStateProvider).isActiveVisible()
        ) {
            (dataCollector.d as PhraseSpotter).start((dataCollector.c as Lazy<*>).get() as SpotterListener)
        }
    }

    /**
     * Stops the same spotter instance that startSpotter starts, with no condition checks.
     */
    fun stopSpotter() {
        (dataCollector.d as PhraseSpotter).stop()
    }

    override fun submitRecognition() {
        recognizerDelegate.submitRecognition()
    }

    /**
     * Keys and the delimiter used to build the IMAGE_INPUT payload in sendImage.
     */
    companion object {
        private const val PARAM_IMG_URL = "img_url"
        private const val PARAM_CAPTURE_MODE = "capture_mode"
        private const val PARAM_CROP_COORDINATES = "crop_coordinates"
        private const val PARAM_SOURCE_IMG_URL = "source_image_url"
        private const val PARAM_TEXT = "text"
        private const val DELIMITER = ";"
    }
}
