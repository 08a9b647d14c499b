/*
 * Supplies a Material CheckboxColors whose colours are fixed at construction and picked by toggle
 * state and enabled flag. Each lookup wraps its pick in rememberUpdatedState, so a caller reading
 * the State sees the colour chosen by the latest recomposition.
 */
package com.yandex.smartcamera.compose.kit

import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

object SmartCameraCheckbox {

    /**
     * Checkbox colours given one by one, in the order of the arguments: checkmark, box and
     * border, each for the checked, unchecked and disabled states.
     */
    @Immutable
    class SmartCameraCheckboxColors(
        private val checkedCheckmarkColor: Color,
        private val uncheckedCheckmarkColor: Color,
        private val checkedBoxColor: Color,
        private val uncheckedBoxColor: Color,
        private val disabledCheckedBoxColor: Color,
        private val disabledUncheckedBoxColor: Color,
        private val disabledIndeterminateBoxColor: Color,
        private val checkedBorderColor: Color,
        private val uncheckedBorderColor: Color,
        private val disabledBorderColor: Color,
        private val disabledIndeterminateBorderColor: Color,
    ) : CheckboxColors {

        /**
         * Indeterminate counts as checked here: only Off gets the unchecked checkmark colour.
         */
        @Composable
        override fun checkmarkColor(state: ToggleableState): State<Color> =
            rememberUpdatedState(if (state == ToggleableState.Off) uncheckedCheckmarkColor else checkedCheckmarkColor)

        @Composable
        override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> =
            rememberUpdatedState(
                when {
                    // The enabled cases come first, so every later branch handles a disabled box;
                    // enabled Indeterminate falls to the checked colour along with On.
                    enabled && state == ToggleableState.Off -> uncheckedBoxColor
                    enabled -> checkedBoxColor
                    // Disabled boxes give On, Off and Indeterminate each their own colour, e.g.
                    // disabled Off yields disabledUncheckedBoxColor.
                    state == ToggleableState.On -> disabledCheckedBoxColor
                    state == ToggleableState.Off -> disabledUncheckedBoxColor
                    else -> disabledIndeterminateBoxColor
                }
            )

        @Composable
        override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> =
            rememberUpdatedState(
                when {
                    // Same order as boxColor, so enabled Indeterminate uses the checked border.
                    enabled && state == ToggleableState.Off -> uncheckedBorderColor
                    enabled -> checkedBorderColor
                    // Disabled On and Off share disabledBorderColor; only Indeterminate differs.
                    state == ToggleableState.Indeterminate -> disabledIndeterminateBorderColor
                    else -> disabledBorderColor
                }
            )
    }
}
