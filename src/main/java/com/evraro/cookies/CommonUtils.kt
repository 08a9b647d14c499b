@file:JvmName("CommonKt")
@file:JvmMultifileClass

package com.evraro.cookies

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.util.Base64
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat
import com.yandex.browser.base.utils.SimpleAnimatorListener
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern
import kotlin.math.pow

internal fun Context.checkPermission(permission: String): Boolean =
    try {
        // Some contexts throw from checkSelfPermission; such failures count as not granted.
        ContextCompat.checkSelfPermission(this, permission) == PERMISSION_GRANTED
    } catch (ignored: RuntimeException) {
        false
    }

internal fun createFadeHideAnimation(view: View, animDuration: Long, listener: SimpleAnimatorListener): AnimatorSet {
    // Fading animation means that we simply have to change the alpha property of the view
    val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f).apply {
        duration = animDuration
        interpolator = DecelerateInterpolator()
    }

    // The animation lasts animDuration
    val animation = AnimatorSet()
    animation.play(alpha)
    animation.addListener(listener)

    return animation
}

internal fun createFadeShowAnimation(view: View, duration: Long, listener: SimpleAnimatorListener): AnimatorSet {
    val accelerateInterpolator = AccelerateInterpolator()
    // Scaling starts from the view's current scale, so an interrupted animation continues without
    // a jump; alpha always restarts from 0.
    val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, view.scaleX, 1.0f).apply {
        this.duration = duration
        interpolator = accelerateInterpolator
    }
    val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, view.scaleY, 1.0f).apply {
        this.duration = duration
        interpolator = accelerateInterpolator
    }
    // Fading animation means that we simply have to change the alpha property of the view
    val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f).apply {
        this.duration = duration
        interpolator = accelerateInterpolator
    }

    // The animation lasts for duration
    val animation = AnimatorSet().apply {
        playTogether(alpha, scaleX, scaleY)
        addListener(listener)
    }

    return animation
}

internal fun createShowAnimator(view: View, listener: SimpleAnimatorListener): AnimatorSet {
    val scaleInterpolator = object : Interpolator {
        // A cubic ease-out: input 0.5 gives 1 - 0.5^3 = 0.875, so most of the growth happens
        // early.
        override fun getInterpolation(input: Float): Float = 1f - (1f - input).pow(3)
    }
    val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1.0f).apply {
        duration = 1000
        interpolator = scaleInterpolator
    }
    val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1.0f).apply {
        duration = 1000
        interpolator = scaleInterpolator
    }
    // Fading animation means that we simply have to change the alpha property of the view
    val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f).apply {
        // Fading finishes at 500 ms, halfway through the 1000 ms scale animation.
        duration = 500
        interpolator = DecelerateInterpolator(2f)
    }

    val animation = AnimatorSet().apply {
        playTogether(alpha, scaleX, scaleY)
        addListener(listener)
    }

    return animation
}

internal fun File.ensureFileCreated() {
    try {
        if (isDirectory) {
            if (!exists() && !mkdirs()) {
                // Failures are wrapped by the catch below into a generic Exception, so callers see
                // that type with the IOException as its cause.
                throw IOException("Failed to create directories with given folder path")
            }
        } else if (!exists()) {
            val directory = parentFile
            // A mkdirs failure is not checked here; it surfaces as a failing createNewFile
            // instead.
            directory?.mkdirs()
            if (!createNewFile()) {
                throw IOException("Failed to create file with given file path")
            }
        }
    } catch (e: Exception) {
        throw Exception("Exception occurred while file creation", e)
    }
}

internal fun String.isEnlisted(listBase64: String, isFullMatch: Boolean): Boolean {
    var listArray: Array<String>
    // The list is Base64 text whose decoded form has one entry per CRLF-separated line; invalid
    // Base64 yields an empty list, so the result is false.
    try {
        val decodedList = Base64.decode(listBase64.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
        listArray = Pattern.compile("\\r\\n").split(String(decodedList, StandardCharsets.UTF_8))
    } catch (e: IllegalArgumentException) {
        listArray = emptyArray()
    }
    for (i in listArray.indices) {
        // With isFullMatch the whole string must equal an entry; otherwise containing an entry
        // anywhere is enough.
        val result = if (isFullMatch) this == listArray[i] else contains(listArray[i])
        if (result) {
            return true
        }
    }
    return false
}

internal fun Int.isTransportError(): Boolean {
    // Each `until` range excludes its upper bound, e.g. the first range covers -199 through -100.
    return (
            (this == -7)
                    || (this == -15)
                    || (this in -199 until -99)
                    || (this in -299 until -199)
                    || (this in -799 until -699)
                    || (this in -899 until -799)
            )
}
