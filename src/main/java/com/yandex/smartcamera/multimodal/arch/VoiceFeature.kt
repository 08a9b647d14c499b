/*
 * Declares the voice feature's constructor dependencies and the actions it handles: plain Start
 * and Stop, plus wrappers for one recognition run, microphone permission handling and events
 * passed on to a parent. Recognizing wraps a RecognizingAction, which can in turn wrap a
 * RecognitionDelegatedAction, so one recognition event may be nested two levels deep.
 */
package com.yandex.smartcamera.multimodal.arch

import com.yandex.smartcamera.multimodal.speech.SpeechKitFacade

/**
 * The permission check and the settings opener are passed in as lambdas, so the feature makes
 * neither call itself.
 */
class VoiceFeature(
    val speechKitFacade: SpeechKitFacade,
    val micPermissionChecker: () -> Boolean,
    val settingsStarter: () -> Unit
) {
    sealed interface Action {
        data object Start : Action
        data object Stop : Action
        data class Recognizing(val action: RecognizingAction) : Action
        data class Permission(val action: PermissionAction) : Action
        data class Delegated(val action: DelegatedAction) : Action
    }

    /** Steps of one recognition: start and cancel, state updates, its end and its results. */
    sealed interface RecognizingAction {
        data object Start : RecognizingAction
        data object Cancel : RecognizingAction
        data class UpdateState(val state: SpeechKitFacade.RecognitionState) : RecognizingAction
        data class RecognitionWrapperError(val throwable: Throwable) : RecognizingAction
        data object RecognitionCompleted : RecognizingAction
        data class Delegated(val action: RecognitionDelegatedAction) : RecognizingAction
    }

    /**
     * Covers the microphone permission result and the three ways the rationale dialog can be
     * closed: dismissed, Cancel clicked or Settings clicked.
     */
    sealed interface PermissionAction {
        data class MicPermissionResult(val granted: Boolean) : PermissionAction
        data object RationaleDismissed : PermissionAction
        data object RationaleCancelClicked : PermissionAction
        data object RationaleSettingsClicked : PermissionAction
    }

    /**
     * These are emitted upward to a parent, whereas RecognitionDelegatedAction events stay nested
     * inside Recognizing.
     */
    sealed interface DelegatedAction {
        data class TextChanged(val text: String) : DelegatedAction
        data object Finished : DelegatedAction
    }

    sealed interface RecognitionDelegatedAction {
        data class TextChanged(val text: String) : RecognitionDelegatedAction
        data object RecognitionDone : RecognitionDelegatedAction
        data object RecognitionCancelled : RecognitionDelegatedAction
        data class RecognitionError(val error: Throwable) : RecognitionDelegatedAction
    }

    /**
     * Carries the speechkit Error object next to the message, so callers keep the structured error
     * and not only its text.
     */
    class RecognitionException(
        message: String,
        val speechkitError: ru.yandex.speechkit.Error
    ) : Exception(message)
}
