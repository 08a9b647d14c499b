package ru.rustore.sdk.pushclient.splash

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

import com.yandex.yazeka.R

import ru.yandex.searchlib.splash.NewSplashActivity
import ru.yandex.searchlib.splash.SplashAnimationHolder
import ru.yandex.searchlib.util.Uris

/**
 * The splash animation for weak devices: the hand views stay hidden and only the bar preview
 * slides in. Moved out of the merged ru.rustore.sdk.pushclient.ipc.b (its kind 17); a holds the
 * running animator and b the preview container, as they did there.
 */
class LowEndSplashAnimationHolder(activity: NewSplashActivity) : SplashAnimationHolder {
    private var a: Any? = null

    private var b: Any? = null

    init {
        // Each of these views must exist in the layout. Only the preview container is kept, in b.
        val view = activity.findViewById<View>(R.id.preview_container)
        Uris.nonNullView(view)
        b = view
        val view1 = activity.findViewById<View>(R.id.hand_container)
        Uris.nonNullView(view1)
        // A visibility of 8 is View.GONE, so the hand views take no space until shown.
        view1.visibility = 8
        val view2 = activity.findViewById<View>(R.id.hand_tap_feedback)
        Uris.nonNullView(view2)
        (view2 as ImageView).visibility = 8
        val view3 = activity.findViewById<View>(R.id.hand_tap)
        Uris.nonNullView(view3)
        (view3 as ImageView).visibility = 8
    }

    override fun resetState() {
        val base = b as View
        // This places the view one full height above its resting position, matching where start
        // begins.
        base.setTranslationY(-base.height.toFloat())
    }

    override fun start() {
        val view = b as View
        // The view slides from one full height above its place down to its resting position over
        // 500 ms.
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -view.height.toFloat(), 0.0f)
            .setDuration(500L)
        animator.interpolator = AccelerateInterpolator()
        // The animator is kept in a so cancel can stop it.
        a = animator
        animator.startDelay = 400L
        (a as ObjectAnimator).start()
    }

    override fun cancel() {
        val animator = a as ObjectAnimator?
        if (animator != null) {
            animator.cancel()
            // Clearing a makes a repeated cancel a no-op.
            a = null
        }
    }
}
