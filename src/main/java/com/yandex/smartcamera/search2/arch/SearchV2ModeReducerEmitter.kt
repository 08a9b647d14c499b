/*
 * Turns one integer id into one action object and pushes it into a Flow collector. The actions
 * cover the search freeze UI, the input dialog, voice recognition, the request preview, the
 * feedback form, the snackbar and the camera. The class keeps only its immutable id, so every call
 * to emitTo on an instance makes the same choice, and calls share no state. Ids 21 and 22 suspend
 * before emitting, so callers must run emitTo in a coroutine that can wait that long.
 */
package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.multiplatform.feedback.arch.`SnackbarFeature$Action$Delegated`
import com.yandex.smartcamera.multiplatform.feedback.arch.`SnackbarFeature$DelegatedAction$PositiveSnackbarClickedForFeedback`
import com.yandex.smartcamera.multiplatform.feedback.arch.`SnackbarFeature$DelegatedAction$SnackbarClosedByTimeout`
import com.yandex.smartcamera.multiplatform.feedback.arch.`SnackbarFeature$DelegatedAction$SnackbarDismissed`
import com.yandex.smartcamera.multiplatform.feedback.arch.`SnackbarFeature$DelegatedAction$StartSnackbarClickedNegative`
import com.yandex.smartcamera.camera.CameraFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.RequestPreviewFeature
import com.yandex.smartcamera.multimodal.arch.VoiceFeature
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackAction
import com.yandex.smartcamera.multiplatform.feedback.arch.FormFeature
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits the single follow-up action selected by classId, some of them after a delay.
private class SearchV2ModeReducerEmitter(private val classId: Int) {
    /**
     * Suspends for the duration of downstream.emit, and for ids 21 and 22 also for the delay; if
     * the coroutine is cancelled during that delay, delay throws and nothing is emitted.
     */
    suspend fun emitTo(downstream: FlowCollector<Any>) {
        // Exactly one action is emitted per call; any classId outside 0..25, including negatives,
        // falls through to the camera TakePicture action rather than failing.
        when (classId) {
            // Id 0 and the fallback are the only cases wrapped in SearchV2Mode.Action; the freeze
            // close is nested twice, first in UiFeature.Action.Freeze and then in
            // SearchV2Mode.Action.Ui.
            0 -> downstream.emit(SearchV2Mode.Action.Ui(UiFeature.Action.Freeze(FreezeFeature.Action.ClosePressed)))
            1 -> downstream.emit(InputDialogFeature.Action.Delegated(InputDialogFeature.DelegatedAction.DialogHidden))
            2 -> downstream.emit(InputDialogFeature.Action.Voice(VoiceFeature.Action.Stop))
            3 -> downstream.emit(InputDialogFeature.Action.Voice(VoiceFeature.Action.Start))
            4 -> downstream.emit(RequestPreviewFeature.Action.Delegated(RequestPreviewFeature.DelegatedAction.ClearClicked))
            5 -> downstream.emit(RequestPreviewFeature.Action.Delegated(RequestPreviewFeature.DelegatedAction.TextClicked))
            6 -> downstream.emit(RequestPreviewFeature.Action.Delegated(RequestPreviewFeature.DelegatedAction.VoiceClicked))
            // Ids 7 and 8 emit recognizing-level actions bare, while ids 11 to 13 wrap theirs in
            // VoiceFeature.Action.Recognizing.
            7 -> downstream.emit(VoiceFeature.RecognizingAction.Delegated(VoiceFeature.RecognitionDelegatedAction.RecognitionCancelled))
            8 -> downstream.emit(VoiceFeature.RecognizingAction.Delegated(VoiceFeature.RecognitionDelegatedAction.RecognitionDone))
            9 -> downstream.emit(VoiceFeature.Action.Start)
            10 -> downstream.emit(VoiceFeature.Action.Delegated(VoiceFeature.DelegatedAction.Finished))
            11 -> downstream.emit(VoiceFeature.Action.Recognizing(VoiceFeature.RecognizingAction.Start))
            12 -> downstream.emit(VoiceFeature.Action.Recognizing(VoiceFeature.RecognizingAction.Cancel))
            // Ids 11 and 13 build the same action, so a collector cannot tell them apart; the same
            // holds for 15 to 17 and for 19 and 20.
            13 -> downstream.emit(VoiceFeature.Action.Recognizing(VoiceFeature.RecognizingAction.Start))
            // Id 14 routes the close through the form as FeedbackAction.Form, while ids 15 to 17
            // emit the top-level FeedbackAction.Close.
            14 -> downstream.emit(FeedbackAction.Form(FormFeature.Action.Close))
            15 -> downstream.emit(FeedbackAction.Close)
            16 -> downstream.emit(FeedbackAction.Close)
            17 -> downstream.emit(FeedbackAction.Close)
            18 -> downstream.emit(FormFeature.Action.Delegated(FormFeature.DelegatedAction.SendSuccess))
            19 -> downstream.emit(FormFeature.Action.SendFeedbackSuccess)
            20 -> downstream.emit(FormFeature.Action.SendFeedbackSuccess)
            // Ids 21 and 22 emit the same timeout action and differ only in the wait: a collector
            // sees it about 3000 ms after the call for id 21 and about 1000 ms after for id 22.
            21 -> { delay(3000L); downstream.emit(FeedbackAction.Snackbar(`SnackbarFeature$Action$Delegated`(`SnackbarFeature$DelegatedAction$SnackbarClosedByTimeout`.INSTANCE))) }
            22 -> { delay(1000L); downstream.emit(FeedbackAction.Snackbar(`SnackbarFeature$Action$Delegated`(`SnackbarFeature$DelegatedAction$SnackbarClosedByTimeout`.INSTANCE))) }
            // Ids 23 to 25 emit the snackbar's delegated action bare, without the
            // FeedbackAction.Snackbar wrapper used by ids 21 and 22.
            23 -> downstream.emit(`SnackbarFeature$Action$Delegated`(`SnackbarFeature$DelegatedAction$PositiveSnackbarClickedForFeedback`.INSTANCE))
            24 -> downstream.emit(`SnackbarFeature$Action$Delegated`(`SnackbarFeature$DelegatedAction$SnackbarDismissed`.INSTANCE))
            25 -> downstream.emit(`SnackbarFeature$Action$Delegated`(`SnackbarFeature$DelegatedAction$StartSnackbarClickedNegative`.INSTANCE))
            // Ids 26-28 (history actions under merged names in no file) are cut: no file creates them.
            else -> downstream.emit(SearchV2Mode.Action.Camera(CameraFeature.Action.TakePicture))
        }
    }
}
