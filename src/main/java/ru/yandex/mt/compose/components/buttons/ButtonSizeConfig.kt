/*
 * Pairs a height modifier with content padding for each button size, so callers apply a single
 * object. ButtonL sets only a minimum height, while the Explicit variants fix the height.
 */
package ru.yandex.mt.compose.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.yandex.mt.compose.components.`Space$M`
import ru.yandex.mt.compose.components.`Space$S`
import ru.yandex.mt.compose.components.`Space$Xl`

sealed interface ButtonSizeConfig {
    val sizeModifier: Modifier
    val paddingValues: PaddingValues

    object ButtonL : ButtonSizeConfig {
        /**
         * This is only a floor: taller content can make the button grow past 40dp.
         */
        override val sizeModifier: Modifier = Modifier.defaultMinSize(minHeight = 40.dp)
        override val paddingValues: PaddingValues = PaddingValues(
            horizontal = `Space$Xl`.dp24.dp, vertical = `Space$S`.dp12.dp
        )
    }

    object ButtonMExplicit : ButtonSizeConfig {
        /**
         * height(32.dp) then pins the height at exactly 32dp whatever the content, and vertical
         * padding stays at its zero default.
         */
        override val sizeModifier: Modifier = Modifier.defaultMinSize(minHeight = 32.dp).height(32.dp)
        override val paddingValues: PaddingValues = PaddingValues(
            horizontal = `Space$M`.dp16.dp
        )
    }

    object ButtonLExplicit : ButtonSizeConfig {
        override val sizeModifier: Modifier = Modifier.defaultMinSize(minHeight = 40.dp).height(40.dp)
        /**
         * Vertical padding is zero because the fixed 40dp height, not the padding, sets the
         * button's size.
         */
        override val paddingValues: PaddingValues = PaddingValues(
            horizontal = `Space$Xl`.dp24.dp, vertical = 0.dp
        )
    }

}
