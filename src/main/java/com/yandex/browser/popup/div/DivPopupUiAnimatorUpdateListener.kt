/*
 * Turns each animated Float value into the alpha of a black view background by scaling it by 255.
 */
package com.yandex.browser.popup.div

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View

internal class DivPopupUiAnimatorUpdateListener(private val view: View):ValueAnimator.AnimatorUpdateListener{

  override fun onAnimationUpdate(animation: ValueAnimator) {
    // Truncates toward zero, so 0.5 gives 127.
    val alpha = (animation.animatedValue as Float * 255).toInt()
    view.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
  }
}
