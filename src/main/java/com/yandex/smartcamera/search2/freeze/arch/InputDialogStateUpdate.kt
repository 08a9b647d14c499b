package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.MultimodalFeature
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature

/**
 * Puts [inputState] into a state picked by [kind]:
 * 0 - freeze image state, 1 - multimodal state, 2 - any freeze state, otherwise - multimodal live state.
 */
class InputDialogStateUpdate(
    private val inputState: InputDialogFeature.State?,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // This cast throws if kind 0 is applied to anything but an image state. Kind 2
                // accepts any freeze state.
                val imageState = obj as FreezeFeature.State.ImageState
                if (inputState != null) {
                    // A null multimodalInputState stays null, so no input state is created here.
                    return imageState.copy(
                        multimodalInputState = imageState.multimodalInputState?.copy(inputState = inputState),
                    )
                }
                return imageState
            }
            // Here a null inputState clears the dialog state, while kinds 0 and 2 leave the state
            // unchanged on null.
            1 -> return (obj as MultimodalFeature.State).copy(inputDialogState = inputState)
            2 -> {
                val state = obj as FreezeFeature.State
                // Only image states carry the multimodal input; other states are left as they are.
                if (inputState != null && state is FreezeFeature.State.ImageState) {
                    return state.copy(
                        multimodalInputState = state.multimodalInputState?.copy(inputState = inputState),
                    )
                }
                return state
            }
            else -> return (obj as MultimodalLiveFeature.State).copy(inputDialog = inputState)
        }
    }
}
