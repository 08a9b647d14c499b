@file:JvmName("ShapesKt")

package com.yandex.feedback.dialog.autofill.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Single shared Shapes instance for this theme, built from a 12 rounded corner.
 */
@JvmField
val Shapes = Shapes(small = RoundedCornerShape(12.dp))
