@file:JvmName("DpApp")

package androidx.compose.ui.unit

/** Java callers' forms of [Dp]'s members, which take the value in dp. */
fun toString_impl(value: Float): String = Dp(value).toString()

fun equals_impl0(first: Float, second: Float): Boolean = Dp(first) == Dp(second)
