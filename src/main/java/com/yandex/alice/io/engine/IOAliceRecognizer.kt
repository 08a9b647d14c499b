/*
 * Starts, submits and cancels voice recognition by sending commands through the IO SDK use case,
 * gated by lifecycle, external restrictions, recognition state, trial availability and microphone
 * permission. startRecognitionImpl runs quick synchronous checks and returns false if they fail;
 * otherwise it schedules a job that re-checks, starts recording and, unless the activation type is
 * "directive", starts a conversation. The single job field is shared: a new start cancels any
 * pending job, and cancelling recognition cancels it too.
 */
package com.yandex.alice.io.engine

import com.yandex.alice.io.sdk.`AudioCommand$StartRecording`
import android.content.Context

import androidx.core.content.ContextCompat

import com.yandex.alice.AliceHost
import com.yandex.alice.AlicePermissionManager
import com.yandex.alice.AliceSessionType
import com.yandex.alice.DialogId
import com.yandex.alice.DialogModelTypeProvider
import com.yandex.alice.DialogSession
import com.yandex.alice.DialogType
import com.yandex.alice.engine.AliceEngine
import com.yandex.alice.engine.AliceLifecycleImpl
import com.yandex.alice.engine.base.AliceVoiceRecognizerBase
import com.yandex.alice.engine.base.ExternalRestrictionsManager
import com.yandex.alice.io.sdk.AliceCommand
import com.yandex.alice.io.sdk.IOSdkUseCase
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage
import com.yandex.alice.trialrequests.AliceTrialRequestsDedicatedChatAvailabilityController
import com.yandex.alice.voice.RecognitionMode
import com.yandex.io.shared.utils.AliceStateUtilsKt
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

import kotlinx.coroutines.Job

class IOAliceRecognizer(
    private val context: Context,
    manager: AlicePermissionManager,
    private val externalRestrictions: ExternalRestrictionsManager,
    private val ioUseCase: IOSdkUseCase,
    private val aliceLifecycle: AliceLifecycleImpl,
    private val logger: AliceDialogLogger,
    private val dialogSession: DialogSession,
    private val dialogIdProvider: AliceHost,
    private val dialogModelTypeProvider: DialogModelTypeProvider,
    private val stateHolder: IOStateHolder,
    private val aliceEngine: Lazy<AliceEngine>,
    private val trialRequestsAvailabilityController: Optional<AliceTrialRequestsDedicatedChatAvailabilityController>,
) :
    AliceVoiceRecognizerBase(aliceLifecycle, manager, externalRestrictions) {

    /**
     * The most recently scheduled start job, kept so a later start or a cancel can stop it; null
     * when none is pending.
     */
    private var job: Job? = null

    override fun cancelRecognitionOnly() {
        // A cancel outside a recognition state logs nothing and sends no cancel command.
        if (!AliceStateUtilsKt.isRecognitionState(stateHolder.state)) return

        logger.log(DialogStage.REQUEST_CANCELED_BY_USER)
        job?.cancel()
        job = null

        ioUseCase { cancelListening() }
    }

    /**
     * Unlike cancel, submitting does not check the current state before logging and asking the SDK
     * to finish with voice input.
     */
    override fun submitRecognition() {
        logger.log(DialogStage.REQUEST_SUBMITTED_BY_USER)

        ioUseCase(AliceCommand.FinishConversationWithVoiceInput)
    }

    /**
     * Returns true once the job is scheduled, not when recording begins; the job may still stop at
     * any of its own checks.
     */
    override fun startRecognitionImpl(mode: RecognitionMode, activationType: String): Boolean {
        if (aliceLifecycle.isResumed.not()) {
            Throwable()
            return false
        }
        if (externalRestrictions.recognitionAllowed.not()) {
            Throwable()
            return false
        }

        // Cancels an earlier start that has not run yet, so it cannot also start recording.
        job?.cancel()
        job = null

        job = ioUseCase {
            // Checked again because the engine can be paused by the time the job runs.
            if (aliceLifecycle.isResumed.not()) return@ioUseCase
            // Skips when recognition is already running, so a second start does not restart
            // recording.
            if (AliceStateUtilsKt.isRecognitionState(stateHolder.state)) return@ioUseCase
            // The trial check applies only when the controller is present; if its dedicated-chat
            // trials are over, nothing starts.
            if (trialRequestsAvailabilityController.isPresent
                && trialRequestsAvailabilityController.get().areTrialRequestsOverForDedicatedChat()
            ) {
                return@ioUseCase
            }

            // A result of 0 is PackageManager.PERMISSION_GRANTED.
            val hasPermission: Boolean =
                ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0
            if (!hasPermission) {
                // Without the permission each engine listener gets a recognition error and nothing
                // is recorded; the cast requires the engine to be an IOAliceEngine.
                for (listener in (aliceEngine.get() as IOAliceEngine).aliceEngineListeners) {
                    listener.onRecognitionError(
                        ru.yandex.speechkit.Error(4, "No permission in IOAliceRecognizer")
                    )
                }

                return@ioUseCase
            }

            // Recording starts and the session is marked as voice before any conversation is
            // started.
            perform(`AudioCommand$StartRecording`.INSTANCE)
            dialogSession.type = AliceSessionType.VOICE

            // For "directive" activations only recording starts; any other type also starts a
            // conversation with the current dialog id, dialog type and model type.
            if (activationType != "directive") {
                val dialogId = dialogIdProvider.mAliceDependencies as DialogId
                perform(
                    AliceCommand.StartConversation(
                        mode,
                        activationType,
                        dialogId.id as String,
                        dialogId.type as DialogType,
                        dialogModelTypeProvider.dialogModelType
                    )
                )
            }
        }
        return true
    }
}
