/*
 * Acts only when an animation ends; the cancel, repeat and start callbacks do nothing. On Android
 * a cancelled animator also calls onAnimationEnd, so these branches run after a cancel as well.
 * The three constructor values are untyped, and each kind casts them to the types it needs.
 */
package ru.yandex.searchplugin.stories.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.yandex.smartcam.tracking.view.animations.DotsAnimator
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import ru.yandex.se.scarab.api.common.UserId

/**
 * Animation end listener shared by several owners; [kind] selects what is done when an animation ends.
 */
class DoOnEndListener(
    val container: Any?,
    val content: Any?,
    val finishCallback: Any?,
    val kind: Int,
) : Animator.AnimatorListener {

    override fun onAnimationEnd(newValue: Animator) {
        when (kind) {
            // Restores full background alpha and full content alpha wherever the animation
            // stopped, then runs the finish callback.
            0 -> {
                (container as View).background.alpha = 255
                (content as View).alpha = 1.0f
                (finishCallback as Function0<*>).invoke()
            }
            1 -> {
                val animator = finishCallback as ValueAnimator
                val pairAnimator = container as DotsAnimator.DotPairAnimator
                pairAnimator.onAnimEnd.invoke()
                // Unless the flag is set, moves the first dot and restarts with a random delay and duration
                if (!(content as Ref.BooleanRef).element) {
                    val quadToDotsCount = pairAnimator.quadToDotsCount
                    val dot1 = pairAnimator.dot1
                    // Lowers the count for the dot's current quadrant before new coordinates are
                    // picked for it.
                    quadToDotsCount[dot1.quadrant]--
                    pairAnimator.pickNewCoords(dot1)
                    // nextLong excludes its upper bound, so the delay is 0 to 149 ms and the
                    // duration 300 to 699 ms. Restarting from the end callback makes this listener
                    // fire again, so the loop runs until the flag is set.
                    animator.startDelay = Random.nextLong(0L, 150L)
                    animator.duration = Random.nextLong(300L, 700L)
                    animator.start()
                }
            }
            else -> {
                val cont = container as View
                // Recentres the pivot, so a 200 by 100 view gets a pivot of (100, 50).
                cont.pivotX = cont.width.toFloat() / 2
                cont.pivotY = cont.height.toFloat() / 2
                (content as Function0<*>).invoke()
                (finishCallback as UserId).valid = false
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}

}
