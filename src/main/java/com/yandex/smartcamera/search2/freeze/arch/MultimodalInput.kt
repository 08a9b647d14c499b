package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.multimodal.arch.InputDialogFeature.Action as InputDialogAction

/**
 * Wraps an InputDialogFeature action; equal wrappers require equal actions, and the hash is that
 * action's hash.
 */
internal class MultimodalInput(val action: InputDialogAction) : FreezeFeature.Action {
    override fun hashCode(): Int =
        action.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultimodalInput) return false

        if (action != other.action) return false

        return true
    }

    override fun toString(): String =
        "MultimodalInput(action=$action)"
}
