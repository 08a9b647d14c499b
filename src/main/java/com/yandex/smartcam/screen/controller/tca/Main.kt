package com.yandex.smartcam.screen.controller.tca

/**
 * UI state for the main screen. Equality covers both flags. The hash is 31 × hash(withCamera) +
 * hash(withEducationOnboarding).
 */
class Main(
    @JvmField val withCamera: Boolean,
    @JvmField val withEducationOnboarding: Boolean,
) : UiState {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Main) {
            return false
        }
        return withCamera == other.withCamera && withEducationOnboarding == other.withEducationOnboarding
    }

    override fun hashCode(): Int = withEducationOnboarding.hashCode() + (withCamera.hashCode() * 31)

    override fun toString(): String =
        "Main(withCamera=$withCamera, withEducationOnboarding=$withEducationOnboarding)"
}
