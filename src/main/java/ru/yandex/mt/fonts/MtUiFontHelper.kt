package ru.yandex.mt.fonts

import android.content.Context
import android.graphics.Typeface

/**
 * The translator's fonts: each one is loaded from the app's font resources on first use and kept.
 */
class MtUiFontHelper(context: Context) {
    @JvmField
    val appContext: Context = context.applicationContext ?: context

    val boldTypeface: Typeface? by lazy { MtUiFontHelperBoldTypeface2(this, 0)() as Typeface? }
    val regularTypeface: Typeface? by lazy { MtUiFontHelperBoldTypeface2(this, 1)() as Typeface? }
    val tengwarTypeface: Typeface? by lazy { MtUiFontHelperBoldTypeface2(this, 2)() as Typeface? }
    val transcriptionTypeface: Typeface? by lazy { MtUiFontHelperBoldTypeface2(this, 3)() as Typeface? }
    val yandexSansCondMediumTypeface: Typeface? by lazy { MtUiFontHelperBoldTypeface2(this, 4)() as Typeface? }
    val mediumTypeface: Typeface? by lazy { MtUiFontHelperBoldTypeface2(this, 5)() as Typeface? }
}
