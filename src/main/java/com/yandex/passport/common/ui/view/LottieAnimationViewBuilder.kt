/*
 * Makes a LottieAnimationView usable as a ViewBuilder that starts playing when attached to a
 * window and stops when detached.
 */
package com.yandex.passport.common.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.Keep

import com.airbnb.lottie.LottieAnimationView
import com.evraro.visum.ui.ViewBuilder

@Keep
class LottieAnimationViewBuilder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0,
) : LottieAnimationView(context, attrs, defStyleRes), ViewBuilder {

    override fun getCtx(): Context = context

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playAnimation()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clearAnimation drops any framework view animation, and cancelAnimation stops the Lottie
        // playback started in onAttachedToWindow.
        clearAnimation()
        cancelAnimation()
    }
}
