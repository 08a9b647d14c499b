package com.yandex.iot.splash.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.galraro.visum.ui.LayoutUi
import com.galraro.visum.ui.ViewBuilder
import com.yandex.yazeka.R

/**
 * The splash screen's layout: a full-size frame holding the background that SplashScreenFragment
 * fades in. The background's gradient art is in no file; a plain solid colour stands in for it.
 */
class SplashScreenUi(activity: Context?) : LayoutUi(requireNotNull(activity)) {

    /** Starts transparent; the fragment animates it to full opacity. */
    val gradientBackground: View = View(ctx).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.black))
        alpha = 0f
    }

    override fun layout(ui: ViewBuilder): View = FrameLayout(ui.ctx).apply { addView(gradientBackground) }
}
