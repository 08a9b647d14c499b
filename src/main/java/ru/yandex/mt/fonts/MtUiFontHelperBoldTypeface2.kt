/*
 * Loads one typeface through ResourcesCompat.getFont from the helper's application context each
 * time it is invoked, choosing the font resource by variant: 0 bold, 1 regular, 2 tengwar, 3
 * transcription, 4 condensed medium. As a zero-argument function, an instance can be stored and
 * called later by whoever holds it.
 */
package ru.yandex.mt.fonts

import android.content.Context

import androidx.core.content.res.ResourcesCompat

import com.yandex.yazeka.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MtUiFontHelperBoldTypeface2(
    @JvmField
    val helper: MtUiFontHelper, @JvmField
    val variant: Int
) : Lambda<Any?>(
    0
), Function0<Any?> {
    override operator fun invoke(): Any? {
        // Any variant outside 0 to 4, negatives included, falls through to ya_medium.
        return when (variant) {
            0 -> ResourcesCompat.getFont(
                helper.appContext as Context,
                R.font.ya_bold
            )
            1 -> ResourcesCompat.getFont(
                helper.appContext as Context,
                R.font.ya_regular
            )
            2 -> ResourcesCompat.getFont(
                helper.appContext as Context,
                R.font.tengwar
            )
            3 -> ResourcesCompat.getFont(
                helper.appContext as Context,
                R.font.transcription
            )
            4 -> ResourcesCompat.getFont(
                helper.appContext as Context,
                R.font.ys_text_cond_medium
            )
            else -> ResourcesCompat.getFont(
                helper.appContext as Context,
                R.font.ya_medium
            )
        }
    }
}
