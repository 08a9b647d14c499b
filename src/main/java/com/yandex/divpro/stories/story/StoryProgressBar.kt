package com.yandex.divpro.stories.story

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.yandex.divpro.stories.StoriesProgressBarAppearance
import com.yandex.divpro.stories.view.SausagesProgressBar

/**
 * A story's progress bar: the segmented bar, the tint view behind it, and the frame that holds
 * both (the one added to the story's view).
 */
class StoryProgressBar(
    activity: ComponentActivity,
    appearance: StoriesProgressBarAppearance,
) {
    @JvmField
    internal val bar = SausagesProgressBar(activity)

    @JvmField
    val tintView = View(activity)

    @JvmField
    val view = FrameLayout(activity)

    init {
        bar.cornerRadius = appearance.cornerRadius
        bar.sausageHeight = appearance.height
        bar.spacing = appearance.spacing
        bar.color = appearance.color
        bar.progressColor = appearance.progressColor
        val tint = appearance.tint
        if (tint != null) {
            tintView.background = tint
        }
        // Insets are null before the window is attached, which gives no top offset. API 30 and up
        // read system bar insets; older versions use the deprecated systemWindowInsetTop.
        val decorView = activity.window?.decorView
        val insets = (decorView as? ViewGroup)?.rootWindowInsets
        @Suppress("DEPRECATION")
        val topInset = when {
            insets == null -> 0
            Build.VERSION.SDK_INT >= 30 -> insets.getInsets(WindowInsets.Type.systemBars()).top
            else -> insets.systemWindowInsetTop
        }
        val horizontalMargins = appearance.horizontalMargins
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Example: topInset 24 and topMargin 8 place the bar 32 below the top. The tint view is
        // topInset + tintHeight tall, so it also covers the inset.
        params.setMargins(horizontalMargins, appearance.topMargin + topInset, horizontalMargins, 0)
        view.addView(tintView, ViewGroup.LayoutParams.MATCH_PARENT, topInset + appearance.tintHeight)
        view.addView(bar, params)
    }
}
