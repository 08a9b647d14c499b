/*
 * Builds a transparent frame that holds one centered progress view, sized from the progress
 * properties. A Lottie animation gets the configured width, any other animation wraps its content,
 * and the height always comes from the configured size.
 */
package com.yandex.passport.internal.ui.router

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import com.galraro.visum.ui.LayoutUi
import com.galraro.visum.LayoutBuilder
import com.galraro.visum.layouts.FrameLayoutBuilder
import com.galraro.visum.ui.ViewBuilder
import com.yandex.passport.api.ProgressAnimation
import com.yandex.passport.common.ui.passportProgressView
import com.yandex.passport.internal.properties.ProgressPropertiesImpl

internal class RouterUi(
    activity: LoginRouterActivity,
    val progressProperties: ProgressPropertiesImpl,
    isDarkTheme: Boolean
) : LayoutUi(activity) {

    val progress = passportProgressView(
        this,
        activity,
        progressProperties,
        isDarkTheme
    )

    /**
     * Converted once when the object is built, and reused by every call to layout.
     */
    val progressSize = progressProperties.size.toSize()

    override fun layout(b: ViewBuilder): View {
        val frame = FrameLayoutBuilder(ViewHelpersApp.wrapCtxIfNeeded(b.ctx, 0), 0, 0)
        // The frame is attached to the builder's parent only when the builder is a LayoutBuilder;
        // otherwise it is only returned to the caller.
        if (b is LayoutBuilder) {
            b.addToParent(frame)
        }
        frame.setBackgroundColor(Color.TRANSPARENT)
        frame.addToParent(progress)
        val params = frame.generateLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ) as FrameLayout.LayoutParams
        // For example, with a Lottie animation the width is progressSize.width, and with any other
        // animation it is WRAP_CONTENT. The height below is set in both cases.
        params.width = if (progressProperties.animation is ProgressAnimation.Lottie) {
            progressSize.width
        } else ViewGroup.LayoutParams.WRAP_CONTENT

        params.height = progressSize.height

        params.gravity = Gravity.CENTER
        progress.layoutParams = params
        return frame
    }
}
