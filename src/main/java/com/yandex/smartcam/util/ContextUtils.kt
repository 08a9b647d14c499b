/*
 * Forwards each helper to ContextUtilsKt; the plain dimen-lazy forms route through their extension
 * forms, so each unchecked Lazy cast sits in one place. getDimenFloat exists only as a plain call.
 */
@file:JvmName("ContextUtilsExt")
@file:Suppress("UNCHECKED_CAST")

package com.yandex.smartcam.util

import android.content.Context
import android.util.DisplayMetrics
import org.json.JSONArray

// Kotlin forms of ContextUtilsKt's helpers, both as Context extensions and as plain calls.

val metrics: DisplayMetrics get() = ContextUtilsKt.metrics

/**
 * The extension compiles to a static method with the same signature as the plain form below, hence
 * the distinct JVM name.
 */
@JvmName("dimenFLazyOf")
fun Context.dimenFLazy(dimenResId: Int): Lazy<Float> = ContextUtilsKt.dimenFLazy(this, dimenResId) as Lazy<Float>

fun dimenFLazy(context: Context, dimenResId: Int): Lazy<Float> = context.dimenFLazy(dimenResId)

@JvmName("dimenLazyOf")
fun Context.dimenLazy(dimenResId: Int): Lazy<Int> = ContextUtilsKt.dimenLazy(this, dimenResId) as Lazy<Int>

fun dimenLazy(context: Context, dimenResId: Int): Lazy<Int> = context.dimenLazy(dimenResId)

@JvmName("getDimenOf")
fun Context.getDimen(dimenResId: Int): Int = ContextUtilsKt.getDimen(this, dimenResId)

fun getDimen(context: Context, dimenResId: Int): Int = ContextUtilsKt.getDimen(context, dimenResId)

fun getDimenFloat(context: Context, floatResId: Int): Float = ContextUtilsKt.getDimenFloat(context, floatResId)

@JvmName("getActionBarHeightOf")
fun Context.getActionBarHeight(): Int = ContextUtilsKt.getActionBarHeight(this)

fun getActionBarHeight(context: Context): Int = ContextUtilsKt.getActionBarHeight(context)

/**
 * The cast leaves T unchecked, so a wrong element type shows up only where an element is used.
 */
fun <T> JSONArray.asIterable(): Iterable<T> = JsonUtilsAsIterable(this) as Iterable<T>
