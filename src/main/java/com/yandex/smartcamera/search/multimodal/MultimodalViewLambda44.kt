/*
 * Merges the captured voice state into an optional input-dialog state. Variant 0 and variants
 * other than 1 copy only when both values are non-null and otherwise return state unchanged.
 */
package com.yandex.smartcamera.search.multimodal

import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.VoiceFeature

class MultimodalViewLambda44(
    private val voice: VoiceFeature.State?,
    private val variant: Int,
) : Function1<InputDialogFeature.State?, InputDialogFeature.State?> {
    override fun invoke(state: InputDialogFeature.State?): InputDialogFeature.State? {
        return when (variant) {
            0 -> if (state != null && voice != null) state.copy(voice = voice) else state
            // Throws when state is null, and a null voice is written into the copy.
            1 -> state!!.copy(voice = voice)
            else -> if (state != null && voice != null) state.copy(voice = voice) else state
        }
    }
}
