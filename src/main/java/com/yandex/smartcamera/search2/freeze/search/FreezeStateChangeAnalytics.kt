/*
 * Wraps another reducer and adds analytics effects when part of the input dialog state changes.
 * The wrapped reducer runs first. The input dialog state from before the call is then compared
 * with the state after it. An effect is chosen only when the watched part differs. classId selects
 * which part is watched: 0 means the voice state, and any other value means the attachment state.
 * The chosen effect is merged into the wrapped reducer's effect, and both go back in one Result.
 */
package com.yandex.smartcamera.search2.freeze.search

import coil.util._FileSystems
import com.yandex.smartcamera.multimodal.arch.InputDialogAttachmentFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.VoiceFeature
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.search.tracking.ResultsCombiner1
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import com.yandex.smartcamera.multiplatform.arch.Reducer

class FreezeStateChangeAnalytics(
    private val reducer: Reducer<Any?, Any?>,
    private val feature: MultimodalFreezeAnalyticsFeature,
    private val classId: Int,
) : Reducer<Any?, Any?> {

    override fun reduce(
        state: Any?,
        action: Any?
    ): Result<Any?, Any?> { return when (classId) {
        // изменения голосового ввода
        0 -> {
            // The incoming state is cast to ImageState before the wrapped reducer runs, so any
            // other state type throws ClassCastException here rather than passing through.
            val oldVoiceState = (state as FreezeFeature.State.ImageState).inputState()?.voiceState
            val multimodalResult = reducer.reduce(state, action)
            val effect = multimodalResult.effect
            val newState = multimodalResult.state as FreezeFeature.State.ImageState
            val newVoiceState = newState.inputState()?.voiceState
            // Equal voice states, including both being null, return the wrapped result unchanged,
            // so actions that leave the voice state as it was log nothing.
            if (oldVoiceState == newVoiceState) {
                return Result(
                    multimodalResult.state,
                    effect,
                )
            }
            // логика в случае, если показ пермишена был закрыт
            if (oldVoiceState is VoiceFeature.State.PermissionRationale && !(newVoiceState is VoiceFeature.State.PermissionRationale)) {
                val analyticsFeature = feature
                analyticsFeature.searchV2Analytics.logsProvider.reportEvent("SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_VOICE_PERMISSION_RATIONALE_HIDE")
            }
            // Only Error, PermissionRationale and RequestPermission produce an effect. For Error,
            // the throwable's message is passed, and it may be null.
            val voiceResult = when (newVoiceState) {
                is VoiceFeature.State.Error -> _FileSystems.withEffect(
                    newState,
                    ResultsCombiner1(feature, newVoiceState.throwable.message, null, 15),
                )

                VoiceFeature.State.PermissionRationale -> _FileSystems.withEffect(
                    newState,
                    InputDialogActionAnalytics(feature, 2),
                )

                VoiceFeature.State.RequestPermission -> _FileSystems.withEffect(
                    newState,
                    InputDialogActionAnalytics(feature, 3),
                )

                VoiceFeature.State.Idle,
                VoiceFeature.State.NoPermission,
                is VoiceFeature.State.Done,
                is VoiceFeature.State.Recognizing,
                null -> _FileSystems.withNoEffect(newState)
            }
            // The analytics effect is merged into the wrapped reducer's effect, and that effect is
            // returned with voiceResult.state, which is newState.
            effect.merge(voiceResult.effect)
            Result(
                voiceResult.state,
                effect,
            )
        }
        // изменения вложения
        else -> {
            val oldAttachmentState = (state as FreezeFeature.State.ImageState).inputState()?.attachmentState
            val multimodalResult = reducer.reduce(state, action)
            val effect = multimodalResult.effect
            val newState = multimodalResult.state as FreezeFeature.State.ImageState
            val newAttachmentState = newState.inputState()?.attachmentState
            // As in the voice branch, an unchanged attachment state (including null to null)
            // returns the wrapped result as is.
            if (oldAttachmentState == newAttachmentState) {
                return Result(
                    multimodalResult.state,
                    effect,
                )
            }
            // Becoming Empty and becoming Success each yield one effect. Any other attachment
            // state, null included, passes with no effect.
            val attachmentResult = when {
                newAttachmentState == InputDialogAttachmentFeature.State.Empty -> _FileSystems.withEffect(
                    newState,
                    InputDialogActionAnalytics(feature, 1),
                )

                newAttachmentState is InputDialogAttachmentFeature.State.Success -> _FileSystems.withEffect(
                    newState,
                    ResultsCombiner1(newAttachmentState, feature, null, 14),
                )

                else -> _FileSystems.withNoEffect(newState)
            }
            effect.merge(attachmentResult.effect)
            Result(
                attachmentResult.state,
                effect,
            )
        }
    } }

    /**
     * Returns null when the image state has no multimodal input state. That null then takes part
     * in the old and new comparison like any other value.
     */
    private fun FreezeFeature.State.ImageState.inputState(): InputDialogFeature.State? {
        return multimodalInputState?.inputState
    }
}
