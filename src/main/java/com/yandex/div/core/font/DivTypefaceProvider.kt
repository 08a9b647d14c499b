package com.yandex.div.core.font

import android.graphics.Typeface

/** The typefaces of div texts, one for each weight. */
interface DivTypefaceProvider {
    fun getRegular(): Typeface?
    fun getMedium(): Typeface?
    fun getLight(): Typeface?
    fun getBold(): Typeface?

    /** The typeface for a numeric weight, 100 to 900. */
    fun getTypefaceFor(weight: Int): Typeface? = when {
        weight < 400 -> getLight()
        weight in 400..499 -> getRegular()
        weight in 500..599 -> getMedium()
        else -> getBold()
    }

    companion object {
        /** The system typefaces. */
        @JvmField
        val DEFAULT: DivTypefaceProvider = object : DivTypefaceProvider {
            override fun getRegular(): Typeface = Typeface.DEFAULT
            override fun getMedium(): Typeface = Typeface.DEFAULT
            override fun getLight(): Typeface = Typeface.DEFAULT
            override fun getBold(): Typeface = Typeface.DEFAULT_BOLD
        }
    }
}
