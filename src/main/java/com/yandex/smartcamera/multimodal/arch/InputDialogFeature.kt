/*
 * Builds the state, actions and reducer for a text input dialog that also holds a voice sub-state
 * and an attachment sub-state. reducer() puts three reducers together. The voice and attachment
 * reducers are each lifted onto State through a lens on their field and a prism that unwraps
 * Action.Voice or Action.Attachment. The third reducer handles dialog-level actions. Submitting
 * leaves State unchanged and instead returns a flow carrying a Delegated SubmitText, so the real
 * submission is left to whoever collects Delegated actions.
 */
package com.yandex.smartcamera.multimodal.arch

import android.graphics.Bitmap
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.smartcamera.multimodal.repository.SearchSuggestsRepository
import com.yandex.smartcamera.multimodal.repository.SuggestsRepository
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.combined
import com.yandex.smartcamera.multiplatform.arch.ifCaseLet
import com.yandex.smartcamera.multiplatform.arch.pullback
import kotlinx.coroutines.flow.flow
import com.yandex.smartcamera.multiplatform.arch.Reducer
import ru.rustore.sdk.pushclient.app.DelegateHolder

/**
 * Input Dialog Feature combines voice feature, attachment feature and a simple text input.
 */
class InputDialogFeature(
    val suggestsRepository: SuggestsRepository,
    val voiceFeature: VoiceFeature,
    val attachmentFeature: MetricsStateManager,
    val textSanitizer: DelegateHolder,
    val searchSuggestsRepository: SearchSuggestsRepository,
) {

    /**
     * Fills only the given fields, so searchSuggests, voiceState and attachmentState keep State's
     * defaults (empty list, Idle, Empty). Unlike State, dialogStyle and inputTarget have no
     * default here and must be passed.
     */
    fun newState(
        text: String = "",
        image: Bitmap? = null,
        suggests: List<SuggestItem> = emptyList(),
        startWithVoice: Boolean = false,
        startWithSuggests: Boolean = false,
        dialogStyle: DialogStyle,
        inputTarget: InputTarget,
        isEditing: Boolean = false,
    ) = State(
        text = text,
        image = image,
        suggests = suggests,
        startWithSuggests = startWithSuggests,
        startWithVoice = startWithVoice,
        dialogStyle = dialogStyle,
        inputTarget = inputTarget,
        isEditing = isEditing,
    )

    /**
     * Immutable; the lenses in reducer() write sub-states back through copy. startWithSuggests is
     * the one field without a default.
     */
    data class State(
        val text: String = "",
        val image: Bitmap? = null,
        val suggests: List<SuggestItem> = emptyList(),
        val searchSuggests: List<Any> = emptyList(),
        val startWithSuggests: Boolean,
        val startWithVoice: Boolean = false,
        val voiceState: VoiceFeature.State = VoiceFeature.State.Idle,
        val dialogStyle: DialogStyle = DialogStyle.Fullscreen,
        val inputTarget: InputTarget = InputTarget.Fullscreen,
        val isEditing: Boolean = false,
        val attachmentState: InputDialogAttachmentFeature.State = InputDialogAttachmentFeature.State.Empty,
    )

    /**
     * Voice and Attachment wrap sub-feature actions and are unwrapped by the prisms in reducer(),
     * while Delegated carries results outward. Of the rest, commonReducer acts only on
     * SubmitClicked.
     */
    sealed class Action {
        data class SearchSuggestsLoaded(val suggests: List<Any>) : Action()
        data class SearchSuggestsLoadFailed(val error: Throwable) : Action()
        data class SearchSuggestClicked(val text: String, val index: Int) : Action()
        data class SuggestClicked(val suggest: SuggestItem, val index: Int) : Action()
        data object TextFocused : Action()
        data object DialogShown : Action()
        data class SuggestsLoaded(val suggests: List<SuggestItem>) : Action()
        data class SuggestsLoadFailed(val error: Throwable) : Action()
        data object SubmitClicked : Action()
        data class TextChanged(val text: String) : Action()
        data class OnPictureTaken(val image: WrappedBitmap) : Action()
        data object VoiceButtonClicked : Action()
        data object DialogHiddenByUser : Action()
        data object BackButtonClicked : Action()
        data object ActivateVoice : Action()
        data class Voice(val action: VoiceFeature.Action) : Action()
        data class Attachment(val action: InputDialogAttachmentFeature.Action) : Action()
        data class Delegated(val action: DelegatedAction) : Action()
    }

    sealed interface DelegatedAction {
        /**
         * Shared by both submit kinds, so a consumer can read text, target and attachment without
         * telling them apart; only SubmitText is emitted here.
         */
        sealed interface SubmitAction : DelegatedAction {
            val text: String
            val inputTarget: InputTarget
            val attachment: MultimodalInputAttachment
        }

        data class SubmitText(
            override val text: String,
            override val inputTarget: InputTarget,
            override val attachment: MultimodalInputAttachment,
        ) : SubmitAction

        data class SubmitVoiceRequest(
            override val text: String,
            override val inputTarget: InputTarget,
            override val attachment: MultimodalInputAttachment,
        ) : SubmitAction

        data object TakePhoto : DelegatedAction

        data object DialogHidden : DelegatedAction

        data class ApplySuggest(
            val suggestItem: SuggestItem,
        ) : DelegatedAction
    }

    fun reducer(): Reducer<State, Action> {
        // Slots 0, 1 and 2 are filled below with the voice, attachment and common reducers, in
        // that order, before the array is passed to combined.
        val pools = arrayOfNulls<Reducer<State, Action>>(3)

        // Voice: the common voice reducer, plus the recording reducer while recognizing
        val voiceCommonReducer = Reducer({ state: VoiceFeature.State, action: VoiceFeature.Action -> voiceFeature.commonReducer(state, action) })
        // The read side yields the state only when it is Recognizing and null otherwise; the write
        // side returns the Recognizing state as is.
        val recognizingState = Prism(
            { state: VoiceFeature.State -> state as? VoiceFeature.State.Recognizing },
            { state: VoiceFeature.State.Recognizing -> state },
        )
        val recordingReducer = Reducer(voiceFeature::recordingReducer)
        val toVoiceAction = { action: VoiceFeature.RecognizingAction -> action }
        // The read side narrows to RecognizingAction or null; the write side ignores its second
        // argument and returns the original action.
        val recognizingAction = Lens(
            { action: VoiceFeature.Action -> action as? VoiceFeature.RecognizingAction },
            { action: VoiceFeature.Action, _: VoiceFeature.RecognizingAction? -> action },
        )
        // Hands the recognizing prism, the action lens, the common voice reducer, the identity
        // mapping and the recording reducer to ifCaseLet, tying the recording reducer to the
        // Recognizing case.
        val voiceReducer = Reducer(ifCaseLet(recognizingState, recognizingAction, voiceCommonReducer, toVoiceAction, recordingReducer))
        // For example, a voice result of Recognizing is written back as state.copy(voiceState =
        // Recognizing), leaving every other field as it was.
        val voiceStateLens = Lens(
            { state: State -> state.voiceState },
            { state: State, voiceState: VoiceFeature.State -> state.copy(voiceState = voiceState) },
        )
        // Non-Voice actions read as null; the embed side rewraps voice actions as Action.Voice.
        val voiceActionPrism = Prism(
            { action: Action -> (action as? Action.Voice)?.action },
            { action: VoiceFeature.Action -> Action.Voice(action) },
        )
        pools[0] = Reducer(pullback(voiceActionPrism, voiceReducer, voiceStateLens))

        // Attachment
        val attachmentReducer = Reducer({ state: InputDialogAttachmentFeature.State, action: InputDialogAttachmentFeature.Action ->
                attachmentFeature.reduce(state, action)
            })
        // Same pattern as for voice: read attachmentState, then write it back with copy.
        val attachmentStateLens = Lens(
            { state: State -> state.attachmentState },
            { state: State, attachmentState: InputDialogAttachmentFeature.State ->
                state.copy(attachmentState = attachmentState)
            },
        )
        val attachmentActionPrism = Prism(
            { action: Action -> (action as? Action.Attachment)?.action },
            { action: InputDialogAttachmentFeature.Action -> Action.Attachment(action) },
        )
        pools[1] = Reducer(pullback(attachmentActionPrism, attachmentReducer, attachmentStateLens))

        pools[2] = Reducer({ state: State, action: Action -> commonReducer(state, action) })
        return Reducer(combined(pools))
    }

    /**
     * Handles only SubmitClicked; every other action, including the Voice and Attachment wrappers,
     * takes the else branch and returns the state unchanged with no flow.
     */
    private fun commonReducer(state: State, action: Action): Result<State, Action> = when (action) {
        Action.SubmitClicked -> {
            // Sanitizing runs here during the reduce, not when the flow is collected, and the flow
            // captures this call's state, so later text changes do not alter the submitted
            // payload.
            val sanitizedText = textSanitizer.sanitizeText(state.text)
            Result(
                state,
                flow {
                    emit(
                        Action.Delegated(
                            DelegatedAction.SubmitText(
                                sanitizedText,
                                state.inputTarget,
                                state.attachmentState.toMultimodalInputAttachment(),
                            )
                        )
                    )
                },
            )
        }

        else -> Result(state)
    }

    // Groups the dialog styles
    interface DialogStyle {
        object Fullscreen : DialogStyle

        class FullscreenUplift(@JvmField val v2Enabled: Boolean) : DialogStyle

        object Compact : DialogStyle

        object SmallRefine : DialogStyle

        object SmallAsk : DialogStyle
    }

    /** Where the submitted input goes; the state's default is Fullscreen, as its dialog style's. */
    enum class InputTarget { Compact, Fullscreen }
}
