/*
 * Holds an immutable snapshot of the input dialog: its text, image, suggestion lists, voice state,
 * attachment state and style. The UI reads derived flags from it. placeholderType is computed once
 * in init, while the visibility and enablement flags are recomputed from the stored fields on
 * every read. Equality, hashing and toString use only the eight constructor properties. All
 * derived values follow from those properties, so equal states always report equal flags.
 */
package com.yandex.smartcamera.multimodal.arch

import android.graphics.Bitmap
import coil.size.Dimension

class InputDialogViewState(
    val text: String,
    val image: Bitmap?,
    val suggests: List<*>,
    val searchSuggests: List<*>,
    val activateInputFocus: Boolean,
    val voiceState: VoiceFeature.State,
    val attachmentState: InputDialogAttachmentFeature.ViewState,
    val dialogStyle: InputDialogFeature.DialogStyle
) {
    // 2 while voice input is active, 3 for recognition errors with codes 7, 8 or 14, otherwise 1
    val placeholderType: Int

    /**
     * Whitespace-only text counts as empty, so the submit button stays hidden for "  ".
     */
    val submitVisible: Boolean
        get() = text.isNotBlank()

    /**
     * This flag is the complement of submitVisible in one direction: when submit is visible,
     * suggestions are hidden.
     */
    val suggestsVisible: Boolean
        get() = text.isBlank() && suggests.isNotEmpty()

    /**
     * Submitting and editing are both blocked while voice input is active, using the same check
     * that gives placeholderType 2.
     */
    val submitEnabled: Boolean
        get() = !Dimension.getVoiceActive(voiceState)

    val editEnabled: Boolean
        get() = !Dimension.getVoiceActive(voiceState)

    init {
        placeholderType = when {
            // This check runs first, so an active voice state gives 2 without its error code ever
            // being examined.
            Dimension.getVoiceActive(voiceState) -> 2
            // Smart casts let the throwable and its code be read without explicit casts. For
            // example, code 8 gives 3, code 9 gives 1, and errors of any other throwable type give
            // 1.
            voiceState is VoiceFeature.State.Error && voiceState.throwable is VoiceFeature.RecognitionException -> {
                when(voiceState.throwable.speechkitError.code) {
                    7, 8, 14 -> 3
                    else -> 1
                }
            }
            else -> 1
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputDialogViewState) return false

        if (text != other.text) return false
        if (image != other.image) return false
        if (suggests != other.suggests) return false
        if (searchSuggests != other.searchSuggests) return false
        if (activateInputFocus != other.activateInputFocus) return false
        if (voiceState != other.voiceState) return false
        if (attachmentState != other.attachmentState) return false
        if (dialogStyle != other.dialogStyle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // A null image hashes to 0, which stays consistent with equals treating two null images as
        // equal.
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + suggests.hashCode()
        result = 31 * result + searchSuggests.hashCode()
        result = 31 * result + activateInputFocus.hashCode()
        result = 31 * result + voiceState.hashCode()
        result = 31 * result + attachmentState.hashCode()
        result = 31 * result + dialogStyle.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputDialogViewState(text=$text, image=$image, suggests=$suggests, searchSuggests=$searchSuggests, activateInputFocus=$activateInputFocus, voiceState=$voiceState, attachmentState=$attachmentState, dialogStyle=$dialogStyle)"
    }
}
