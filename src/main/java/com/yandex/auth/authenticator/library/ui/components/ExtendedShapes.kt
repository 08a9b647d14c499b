/*
 * Holds the eight shapes that ExtendedTheme.shapes hands to composables, as an immutable data
 * class compared field by field.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.ui.graphics.Shape

data class ExtendedShapes(
    val sheet: Shape,
    val upsideDownSheet: Shape,
    val largeRoundRect: Shape,
    val mediumRoundRect: Shape,
    val smallRoundRect: Shape,
    val tinyRoundRect: Shape,
    val buttonRoundRect: Shape,
    val summarize: Shape,
)
