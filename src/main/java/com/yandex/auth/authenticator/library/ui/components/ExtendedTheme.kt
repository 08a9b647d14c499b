/*
 * Gives composables the colors, shapes and text styles read from composition locals at call time,
 * so each reflects the nearest provider.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.runtime.Composable

object ExtendedTheme {

    val colors: ExtendedColors
        @Composable get() = LocalExtendedColors.current

    val shapes: ExtendedShapes
        @Composable get() = LocalExtendedShapes.current

    val textStyles: ExtendedFontStyles
        @Composable get() = LocalExtendedTextStyles.current
}
