package com.yandex.pay.feature.splitview.anim

import android.animation.Animator
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * An [Animator.AnimatorListener] whose behaviour depends on [classId]: on cancel it sets the alpha of [view]
 * to 0 (id 0) or 1 (ids other than 0 and 1); on repeat (id 1) it starts work in the view's lifecycle scope.
 */
public class AnimateHideDoOnCancelListener private constructor(
    private val classId: Int,
    private val view: View,
) : Animator.AnimatorListener {

    /**
     * The function argument is ignored; only classId and view are kept.
     */
    public constructor(classId: Int, view: View, function: Function0<*>) : this(classId, view)

    /**
     * Id 1 leaves alpha alone on cancel and acts only on repeat.
     */
    public constructor(view: View) : this(1, view)

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        when (classId) {
            0 -> view.alpha = 0.0f
            1 -> Unit
            else -> view.alpha = 1.0f
        }
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (classId) {
            1 -> {
                // Without a lifecycle owner nothing runs. Resuming after yield lets other queued
                // work run between pause and resume.
                view.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.launch {
                    animation.pause()
                    yield()
                    animation.resume()
                }
            }
        }
    }
}
