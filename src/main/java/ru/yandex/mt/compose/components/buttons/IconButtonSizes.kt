@file:JvmName("IconButtonSizes")

package ru.yandex.mt.compose.components.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A square of the given side in dp, for the icon button sizes written in Java. */
fun squareSize(sideDp: Int): Modifier = Modifier.size(sideDp.dp)
