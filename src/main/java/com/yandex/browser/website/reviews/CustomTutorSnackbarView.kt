/*
 * Snackbar content view that inflates the rating tutorial layout into itself and implements
 * ContentViewCallback with empty animation methods, so the snackbar shows and hides this content
 * without animating it.
 */
package com.yandex.browser.website.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.snackbar.ContentViewCallback
import com.yandex.yazeka.R

/**
 * Кастомное view-обучение для оценки. Реализует интерфейс [ContentViewCallback],
 * анимации появления и скрытия не используются.
 */
internal class CustomTutorSnackbarView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), ContentViewCallback {
    init {
        View.inflate(context, R.layout.bro_inside_rating_tutor, this)
    }

    override fun animateContentIn(delay: Int, duration: Int) = Unit

    override fun animateContentOut(delay: Int, duration: Int) = Unit
}
