/*
 * Holds a full, immutable description of a MainButton's appearance. The button derives a changed
 * state with copy and assigns it as a whole.
 */
package com.yandex.pay.core.widgets.buttons

data class MainButtonStateView(
    val buttonState: ButtonState,
    val size: Size,
    val titleText: String,
    val sublineText: String?,
    val isInverseColors: Boolean,
) {
    enum class Size {
        FULL,
        SHORT,
    }

    enum class ButtonState {
        ENABLED,
        DISABLED,
        LOADING,
    }

    companion object {
        /**
         * This is MainButton's starting state: enabled, full size, empty title, no subline and
         * normal colours.
         */
        @JvmField
        val DEFAULT_STATE =
            MainButtonStateView(
                buttonState = ButtonState.ENABLED,
                size = Size.FULL,
                titleText = "",
                sublineText = null,
                isInverseColors = false,
            )
    }
}
