@file:JvmName("ButtonShapes")

package ru.yandex.mt.compose.components.buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButtonColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Corners of 8 dp, for the small rounded buttons (built here: Java can't name a Dp). */
@JvmField
val SmallRoundedShape: RoundedCornerShape = RoundedCornerShape(8.dp)

/**
 * Icon button colours from packed colour values, for the Java colour configs (Java can't name a
 * Color): the container, the content, and the two of them while disabled.
 */
fun iconButtonColors(
    containerColor: Long,
    contentColor: Long,
    disabledContainerColor: Long,
    disabledContentColor: Long,
): IconButtonColors = IconButtonColors(
    Color(containerColor.toULong()),
    Color(contentColor.toULong()),
    Color(disabledContainerColor.toULong()),
    Color(disabledContentColor.toULong()),
)
