/*
 * Converts between dp, sp and pixels with the system display metrics, read once when the top-level
 * value initializes, and reads dimension resources as pixels. Int results round to the nearest
 * pixel, while dpF and the Float pxToDp keep fractions.
 */
package com.yandex.alicekit.core.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

/** Metrics of the device display, used for every conversion here. */
@JvmField
val metrics: DisplayMetrics = Resources.getSystem().displayMetrics

/**
 * At density 2.75, 3 dp is 8.25, which rounds to 8 px.
 */
fun dpToPx(dp: Int): Int = (dp * metrics.density).roundToInt()

fun dpToPx(dp: Float): Int = (dp * metrics.density).roundToInt()

@JvmName("dpToPxExtension")
fun Int.dpToPx(): Int = dpToPx(this)

fun dp(value: Int): Int = dpToPx(value)

val Int.dp: Int
    get() = dpToPx(this)

fun dpF(value: Float): Float = value * metrics.density

fun pxToDp(px: Int): Int = (px / metrics.density).roundToInt()

fun pxToDp(px: Float): Float = px / metrics.density

@JvmName("pxToDpExtension")
fun Int.pxToDp(): Int = pxToDp(this)

fun spToPx(sp: Int): Int = spToPx(sp.toFloat())

/**
 * The sp unit follows the user's font scaling as well as the density.
 */
fun spToPx(sp: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics).roundToInt()

/**
 * getDimensionPixelSize rounds, and keeps a nonzero size at least one pixel; the dimenF variants
 * return the unrounded value.
 */
fun dimen(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

fun View.dimen(id: Int): Int = resources.getDimensionPixelSize(id)

fun View.dimenF(id: Int): Float = resources.getDimension(id)

fun Context.dimenF(id: Int): Float = resources.getDimension(id)
