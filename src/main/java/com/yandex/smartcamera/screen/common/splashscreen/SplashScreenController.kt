/*
 * Shows a splash screen by inflating a ViewStub on first use, filling in its background, icon and
 * title, and then fading it out. The fade is built after the next pre-draw pass and carries two
 * SplashScreenAnimatorListener roles. One runs splashScreenCompletedCallback as the fade starts,
 * and the other sets the layout to GONE when it ends. fullAnimatorSet keeps the set so that
 * setVisible(false) leaves a running fade to finish on its own.
 */
package com.yandex.smartcamera.screen.common.splashscreen

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import com.yandex.yazeka.R
import com.yandex.smartcam.view.applyInsets

class SplashScreenController(
    val splashScreen: SplashScreen,
    viewStub: ViewStub,
    splashScreenViewInflatedId: Int,
) {

    var needSplashScreen = true

    /**
     * NONE mode uses no locking, so the layout must first be touched from a single thread. The
     * inflated view takes splashScreenViewInflatedId as its id.
     */
    private val splashScreenLayoutLazy = lazy(LazyThreadSafetyMode.NONE) {
        viewStub.inflatedId = splashScreenViewInflatedId
        viewStub.inflate()
    }

    val splashScreenLayout: View by splashScreenLayoutLazy

    var splashScreenCompletedCallback: (() -> Unit)? = null

    fun setVisible(isVisible: Boolean) {
        // Hiding a splash that was never inflated returns early instead of inflating the stub just
        // to hide it.
        if (!isVisible && !splashScreenLayoutLazy.isInitialized()) return
        // While the fade runs, its end listener hides the layout, so an early GONE is skipped.
        if (!isVisible && fullAnimatorSet?.isStarted == true) return
        if (isVisible) {
            showSplashScreen()
        } else {
            splashScreenLayout.visibility = View.GONE
        }
    }

    val titleTextView by lazy(LazyThreadSafetyMode.NONE) {
        splashScreenLayout.findViewById<TextView>(R.id.smartcamera_splash_screen_title)!!
    }
    val iconView by lazy(LazyThreadSafetyMode.NONE) {
        splashScreenLayout.findViewById<ImageView>(R.id.smartcamera_splash_screen_icon)!!
    }
    val yandexLogoView by lazy(LazyThreadSafetyMode.NONE) {
        splashScreenLayout.findViewById<View>(R.id.smartcamera_splash_screen_yandex_logo)
    }

    var fullAnimatorSet: AnimatorSet? = null

    private fun showSplashScreen() {
        splashScreenLayout.apply {
            setBackgroundResource(R.color.smartcamera_splash_screen_splash_background)
            iconView.apply { setImageResource(R.drawable.smartcamera_screen_project_icon_camera) }

            titleTextView.setText(R.string.smartcamera_screen_splash_project_name)
            yandexLogoView.applyInsets(bottom = true)
            visibility = View.VISIBLE
            // Runs once before the next draw, so the fade starts only after the now visible layout
            // has been measured and laid out.
            doOnPreDraw {
                val animatorSet = AnimatorSet()
                animatorSet.play(
                    animateHide(this, resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
                )

                animatorSet.addListener(
                    SplashScreenAnimatorListener(
                        classId = 0,
                        controller = this@SplashScreenController
                    )
                )
                animatorSet.addListener(
                    SplashScreenAnimatorListener(
                        classId = 1,
                        controller = this@SplashScreenController
                    )
                )

                fullAnimatorSet = animatorSet
                animatorSet.start()
            }
        }
    }

    companion object {

        fun animateHide(view: View, duration: Long): ObjectAnimator =
            ObjectAnimator.ofFloat(view, "alpha", 0f)
                .setDuration(duration)
    }
}
