/*
 * Thin Kotlin wrappers that forward each call to the static helpers of ViewExtKt, in receiver,
 * property or plain-argument form. The file's JVM class name is set, so Java callers reach these
 * wrappers through ViewExtensionsKt.
 */
@file:JvmName("ViewExtensionsKt")

package com.yandex.pay.core.design.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Annotation
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

// Kotlin forms of the helpers in ViewExtKt, for callers that use them as extensions.

val RecyclerViewLockListener: RecyclerView.OnItemTouchListener
    get() = ViewExtKt.RecyclerViewLockListener

fun getColor(id: Int, view: View): Int = ViewExtKt.getColor(id, view)

/**
 * Takes the id first and the view second, unlike the View receiver form below, so the two have
 * different JVM signatures.
 */
fun getCompatDrawable(id: Int, view: View): Drawable = ViewExtKt.getCompatDrawable(id, view)

fun View.getCompatDrawable(id: Int): Drawable = ViewExtKt.getCompatDrawable(id, this)

fun Context.getCompatDrawable(id: Int): Drawable = ViewExtKt.getCompatDrawable(this, id)

fun Context.getCurrentLocale(): Locale = ViewExtKt.getCurrentLocale(this)

/**
 * Both this getter and getCurrentLocale() would compile to getCurrentLocale(Context), so the
 * getter is renamed for the JVM.
 */
val Context.currentLocale: Locale
    @JvmName("currentLocale") get() = ViewExtKt.getCurrentLocale(this)

fun Context.getDimension(id: Int): Float = ViewExtKt.getDimension(this, id)

fun Fragment.getScreenHeight(): Int = ViewExtKt.getScreenHeight(this)

fun View.hide() = ViewExtKt.hide(this)

/**
 * The property getter would clash with the isDarkMode() function on the JVM, since both take only
 * Resources, hence its rename.
 */
val Resources.isDarkMode: Boolean
    @JvmName("isDarkModeProperty") get() = ViewExtKt.isDarkMode(this)

fun Resources.isDarkMode(): Boolean = ViewExtKt.isDarkMode(this)

fun ImageView.loadImage(data: Any?) = ViewExtKt.loadImage(this, data)

fun ImageView.loadImage(data: Any?, defaultImage: Int) = ViewExtKt.loadImage(this, data, defaultImage)

/**
 * The plain and receiver forms both compile to a static method taking a ViewGroup and a long, so
 * this one gets another JVM name.
 */
@JvmName("runLayoutChangesAnimationOf")
fun runLayoutChangesAnimation(group: ViewGroup, duration: Long) = ViewExtKt.runLayoutChangesAnimation(group, duration)

fun ViewGroup.runLayoutChangesAnimation(duration: Long) = ViewExtKt.runLayoutChangesAnimation(this, duration)

fun View.setAccessibilityNodeClass(nodeClass: Class<*>) = ViewExtKt.setAccessibilityNodeClass(this, nodeClass)

fun View.setAccessibilityNodeClassInfo(function: (AccessibilityNodeInfoCompat) -> Unit) =
    ViewExtKt.setAccessibilityNodeClassInfo(this, function)

/**
 * Renamed for the same reason: it and the View receiver form share one JVM signature.
 */
@JvmName("setAccessibilityNodeClassInfoOf")
fun setAccessibilityNodeClassInfo(view: View, function: (AccessibilityNodeInfoCompat) -> Unit) =
    ViewExtKt.setAccessibilityNodeClassInfo(view, function)

/** function gets the view and the annotation of the range that was clicked. */
fun TextView.setAnnotationText(text: CharSequence, function: (View, Annotation) -> Unit) =
    ViewExtKt.setAnnotationText(this, text) { annotation: Any? -> function(this, annotation as Annotation) }

fun View.setLocked(locked: Boolean) = ViewExtKt.setLocked(this, locked)

fun TextView?.setTextOrHide(text: String?) = ViewExtKt.setTextOrHide(this, text)

fun View.setVisible(visible: Boolean) = ViewExtKt.setVisible(this, visible)

/** Runs handler on a click, dropping clicks that come within the interval of the last one. */
fun View.setOnAwaitClickListener(minClickIntervalInMillis: Long = 500L, handler: () -> Unit) =
    setOnClickListener(`ViewExtKt$setOnAwaitClickListener$1`(minClickIntervalInMillis, handler))
