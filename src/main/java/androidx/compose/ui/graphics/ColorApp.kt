@file:JvmName("ColorApp")

package androidx.compose.ui.graphics

import androidx.compose.ui.graphics.colorspace.ColorSpace

/** Java callers' forms of [Color]'s members, which take the color's packed value. */
fun toString_impl(value: Long): String = Color(value.toULong()).toString()

fun equals_impl0(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

fun getColorSpace_impl(value: Long): ColorSpace = Color(value.toULong()).colorSpace
