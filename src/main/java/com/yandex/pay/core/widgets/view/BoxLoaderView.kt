/*
 * Shows the loading-circle drawable as the background and spins the whole view endlessly from
 * construction on.
 */
package com.yandex.pay.core.widgets.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.yazeka.R

internal class BoxLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        background = context.getCompatDrawable(R.drawable.ypay_ic_loading_circle)
        // Animates the view's own rotation: one full turn per 1000 ms, repeated forever, with a
        // linear interpolator so the speed stays constant and the step from 360 back to 0 shows no
        // pause.
        val rotate = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)
        rotate.run {
            repeatCount = ValueAnimator.INFINITE
            duration = 1000
            interpolator = LinearInterpolator()
        }
        rotate.start()
    }
}
