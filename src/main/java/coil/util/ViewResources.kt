/*
 * Applies colour, dimension, string and drawable resources to views by id, with _Collections
 * resolving each id through the view's context or resources. Plain forms mostly take the id first.
 * Where a plain form takes the view first, JvmName keeps it apart from the matching extension on
 * the JVM.
 */
@file:JvmName("ViewResourcesKt")

package coil.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView

// The Kotlin forms of the view helpers in _Collections: each forwards to the static of the same
// name, as a plain function and as an extension on the view.

fun color(colorRes: Int, view: View): Int = _Collections.color(colorRes, view)

/**
 * Compiles to color(View, int), which differs from color(int, View) only by parameter order, so no
 * JvmName is needed.
 */
fun View.color(colorRes: Int): Int = _Collections.color(colorRes, this)

fun px(dimenRes: Int, view: View): Int = _Collections.px(dimenRes, view)

fun View.gone() = _Collections.gone(this)

fun setContentDescription(stringRes: Int, view: View) = _Collections.setContentDescription(stringRes, view)

fun setBackgroundColorRes(colorRes: Int, view: View) = _Collections.setBackgroundColorRes(colorRes, view)

fun View.setBackgroundDrawableRes(drawableRes: Int) = _Collections.setBackgroundDrawableRes(this, drawableRes)

/**
 * The colour becomes a single-colour ColorStateList, so every view state gets the same tint.
 */
fun setBackgroundTintColorRes(colorRes: Int, view: View) = _Collections.setBackgroundTintColorRes(colorRes, view)

fun View.setBackgroundTintColorRes(colorRes: Int) = _Collections.setBackgroundTintColorRes(colorRes, this)

fun ImageView.setImageDrawableRes(drawableRes: Int) = _Collections.setImageDrawableRes(this, drawableRes)

@JvmName("setImageTintColorResOf")
fun setImageTintColorRes(view: ImageView, colorRes: Int) = _Collections.setImageTintColorRes(view, colorRes)

fun ImageView.setImageTintColorRes(colorRes: Int) = _Collections.setImageTintColorRes(this, colorRes)

@JvmName("setTextColorResOf")
fun setTextColorRes(view: TextView, colorRes: Int) = _Collections.setTextColorRes(view, colorRes)

/**
 * Resolves one colour int; for a state-list resource, setTextColorsRes keeps the per-state
 * colours.
 */
fun TextView.setTextColorRes(colorRes: Int) = _Collections.setTextColorRes(this, colorRes)

fun TextView.setTextColorsRes(colorRes: Int) = _Collections.setTextColorsRes(this, colorRes)
