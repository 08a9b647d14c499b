/*
 * Slides a view down out of sight when the list scrolls down by more than hideMinDistance in one
 * event, and slides it back on any scroll with negative dy. animate moves translationY between 0
 * and the view's measured height, with a duration scaled by the distance still to cover. It
 * records the direction in animationType, so a repeated animated hide or show does nothing.
 */
package ru.yandex.searchplugin.dialog.ui

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.crypto.tink.KeysetHandle
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import kotlin.math.abs

class NoScrollableViewController(
    val alice2SuggestsPreferencesEditor: Optional<*>,
    val list: RecyclerView,
    val view: View,
    val suggestsController: KeysetHandle
) {
    /**
     * Uses the list's change animation length, or 400 ms when the list has no item animator.
     */
    private val animationDuration = list.itemAnimator?.changeDuration ?: 400L
    var animator: ViewPropertyAnimator? = null
    /**
     * Starts at 1, which matches neither constant, so the first show or hide always runs.
     */
    var animationType = 1
    val hideMinDistance = list.resources.getDimensionPixelSize(R.dimen.suggests_hide_min_distance)

    var wasScrollInsideRecycler: Boolean = false
    /**
     * Lets callers move the list without the listener hiding or showing the view.
     */
    var blockScrollEvents = false

    init {
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (blockScrollEvents) return

                if (dy > hideMinDistance) {
                    hide()
                    wasScrollInsideRecycler = true
                } else if (dy < 0) {
                    show()
                }
            }
        })
    }

    fun animate(newType: Int, animationFinishCallback: (() -> Unit)?): ViewPropertyAnimator {
        animationType = newType

        // Cancelled first so that a running animation in the opposite direction stops writing
        // translationY.
        animator?.cancel()

        // For example, hiding a 200 px view that sits at translation 50 gives 150 / 200 = 0.75, so
        // with 400 ms the animation takes 300 ms; the clamp keeps a translation outside 0 to
        // height from inflating the fraction.
        val distance = if (newType == SUGGESTS_ANIMATION_SHOW) 0 else view.measuredHeight
        val initialTranslateY = view.translationY.coerceIn(0f, view.measuredHeight * 1f)
        val fraction = abs(distance - initialTranslateY) / view.measuredHeight
        val duration = fraction * animationDuration

        animator = view.animate()
            .translationY(distance * 1f)
            .setDuration(duration.toLong())
            .withEndAction {
                animationFinishCallback?.invoke()
            }
        return animator!!
    }

    fun hide(animated: Boolean = true) {
        // An unanimated hide skips this check and places the view directly through setPosition
        // without changing animationType.
        if (animationType == SUGGESTS_ANIMATION_HIDE && animated) return

        if (animated) {
            animate(SUGGESTS_ANIMATION_HIDE) {
                view.visibility = View.INVISIBLE
            }.start()
        } else {
            setPosition(view, view.measuredHeight.toFloat())
        }
    }

    fun show() {
        if (animationType == SUGGESTS_ANIMATION_SHOW) return

        animate(SUGGESTS_ANIMATION_SHOW, null)
            .withStartAction {
                // Made visible as the animation starts, undoing the INVISIBLE that a finished hide
                // leaves behind.
                view.visibility = View.VISIBLE
            }
            .start()
    }

    private companion object {
        const val SUGGESTS_ANIMATION_SHOW = 2
        const val SUGGESTS_ANIMATION_HIDE = 3
    }

}
