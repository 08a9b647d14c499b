/*
 * An immutable description of one tutorial page: resource IDs for the title, background, image and
 * button text, plus an optional styled title, button link and locale.
 */
package com.yandex.browser.tutorial.pages.page

import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TutorialPage(
    val id: String,
    @StringRes val title: Int,
    val spannableTitle: CharSequence? = null,
    @ColorInt val background: Int,
    @DrawableRes val image: Int,
    @ColorInt val rippleColors: Int = -1,
    @StringRes val buttonText: Int = -1,
    val buttonActionUri: Uri? = null,
    val locale: String? = null
)
