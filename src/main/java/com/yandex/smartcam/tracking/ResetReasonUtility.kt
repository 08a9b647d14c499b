@file:JvmName("ResetReason\$EnumUnboxingLocalUtility")

package com.yandex.smartcam.tracking

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Wraps a packed colour in a snapshot state, so readers of the state recompose when it changes.
 */
fun m(color: Long): MutableState<Color> = mutableStateOf(Color(color.toULong()))

/**
 * Reads the packed colour back out of a state made by [m].
 */
fun unbox(state: MutableState<*>): Long = (state.value as Color).value.toLong()
