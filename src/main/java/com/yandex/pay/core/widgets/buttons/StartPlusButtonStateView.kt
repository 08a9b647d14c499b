/*
 * An immutable description of a button's look: an int button state, a size, title and optional
 * subline text, and an inverse-colors flag. The button restyles itself from each instance assigned
 * to it.
 */
package com.yandex.pay.core.widgets.buttons

/**
 * @param buttonState 1 = enabled, 2 = disabled, 3 = loading
 */
public data class StartPlusButtonStateView(
    val buttonState: Int,
    val size: Size,
    val titleText: String,
    val sublineText: String? = null,
    val isInverseColors: Boolean = false
) {

    /**
     * Declaration order matters: the button uses its XML int as an index into entries, so 0 is
     * FULL and 1 is COMPACT.
     */
    public enum class Size {
        FULL,
        COMPACT
    }

    override fun toString(): String {
        // Values outside 1 to 3 print as the text null.
        val buttonStateName = when (buttonState) {
            1 -> "ENABLED"
            2 -> "DISABLED"
            3 -> "LOADING"
            else -> "null"
        }
        return "StartPlusButtonStateView(buttonState=$buttonStateName, size=$size, titleText=$titleText, " +
            "sublineText=$sublineText, isInverseColors=$isInverseColors)"
    }

    public companion object {
        public val DEFAULT_STATE: StartPlusButtonStateView =
            StartPlusButtonStateView(
                buttonState = 1,
                size = Size.FULL,
                titleText = "",
                isInverseColors = false,
            )
    }
}
