/*
 * Routes each observed value to a handler picked by the integer `switch`, with `box` holding that
 * handler's receiver. In case 0 the value is a ShowMenuState and `box` is a WebView. The matching
 * state view is moved to the front and shown, either at once when the recorded previous state is
 * HIDDEN, or through a fade out, height resize and fade in sequence. The running AnimatorSet is
 * kept in callbacks so the next change can cancel it, and controller stores the last state seen.
 * Equality and hashing go through functionDelegate.
 */
package ru.yandex.searchplugin.menu.sheet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.camera.view.`ScreenFlashView$2`
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.`CircularProgressDrawable$2`
import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.alice.DialogInfoProvider
import com.yandex.browser.newfavorites.WebView
import com.yandex.div.zoom.`ZoomViewController$$ExternalSyntheticLambda0`
import com.yandex.pay.core.mvi.`BaseFragment$$ExternalSyntheticLambda0`
import com.yandex.payment.divkit.sbp.`DKSbpFragment$$ExternalSyntheticLambda0`
import com.yandex.quark.alice.impl.`AliceImpl$$ExternalSyntheticLambda1`
import com.yandex.quark.audio.RecordingRunnableLambda0
import kotlin.collections.`AbstractMap$$ExternalSyntheticLambda0`
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.yandex.searchplugin.menu.ShowMenuAccess.ShowMenuState
import ru.yandex.searchplugin.morda.div.extensions.stateswitch.visibility.SuggestVisibilityCallback
import ru.yandex.searchplugin.navigation.BottomMenuShowCallback
import unicorn.core.`Store$$ExternalSyntheticLambda1`

/**
 * box must have the type that the chosen switch case casts to, or the first callback throws
 * ClassCastException.
 */
class BottomSheetContentDemonstrator1(val box: Any, val `switch`: Int) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(obj: Any?) {
        when (`switch`) {
            0 -> {
                val state = obj as ShowMenuState
                val view = box as WebView
                val hidden = ShowMenuState.HIDDEN
                // A HIDDEN state skips all view work and is only recorded in controller, so the
                // next visible state appears without animation.
                if (state != hidden) {
                    val stateView = view.getStateView(state)
                    // the shown state view is kept as the first child
                    val parent = stateView.parent
                    if (parent is ViewGroup) {
                        if (parent.indexOfChild(stateView) != 0) {
                            parent.removeView(stateView)
                            parent.addView(stateView, 0)
                        }
                    }
                    (view.callbacks as AnimatorSet?)?.cancel()
                    val previous = view.controller as ShowMenuState?
                    if (previous == hidden) {
                        (view.loadingTask as RecyclerView).visibility = View.GONE
                        val factory = view.factory as DialogInfoProvider
                        val factoryContent = factory.backgroundDispatcher as PrfHmacJce
                        if (factoryContent.algorithm as View? != null) {
                            (factoryContent.getView() as ViewGroup).visibility = View.GONE
                            ((factory.infoUpdatedCallbacks as Lazy<*>).value as NestedScrollView).scrollTo(0, 0)
                        }
                        // This is the same reset as for factory, applied to the panel held by
                        // reporter.
                        val reporter = view.reporter as DialogInfoProvider
                        val reporterContent = reporter.backgroundDispatcher as PrfHmacJce
                        if (reporterContent.algorithm as View? != null) {
                            (reporterContent.getView() as ViewGroup).visibility = View.GONE
                            ((reporter.infoUpdatedCallbacks as Lazy<*>).value as NestedScrollView).scrollTo(0, 0)
                        }
                        stateView.visibility = View.VISIBLE
                    } else {
                        // fade out the previous view, resize the container, then fade in the new view
                        val heights = IntArray(2)
                        val previousView = view.getStateView(previous)
                        // Both views are measured at the container's exact width with unbounded
                        // height, which gives their natural heights. For example, a 300 px old
                        // view and a 120 px new view make the resize run from 300 to 120.
                        val widthSpec = View.MeasureSpec.makeMeasureSpec(
                            (view.container as ViewGroup).width,
                            View.MeasureSpec.EXACTLY
                        )
                        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        previousView.measure(widthSpec, heightSpec)
                        stateView.measure(widthSpec, heightSpec)
                        val sourceHeight = previousView.measuredHeight
                        // heights[0] is the start value and heights[1] the end value for
                        // ValueAnimator.ofInt below.
                        heights[0] = sourceHeight
                        heights[1] = stateView.measuredHeight

                        val fadeOut = AnimatorSet()
                        val fadeOutView = ObjectAnimator.ofFloat(previousView, "alpha", 1.0f, 0.0f)
                        fadeOutView.duration = 150L
                        // with() starts the icon fade together with the view fade, so both finish
                        // after the same 150 ms.
                        val fadeOutBuilder = fadeOut.play(fadeOutView)
                        val icon = view.activityCallbackDispatcher as ImageView
                        val fadeOutIcon = ObjectAnimator.ofFloat(icon, "alpha", 1.0f, 0.0f)
                        fadeOutIcon.duration = 150L
                        fadeOutBuilder.with(fadeOutIcon)
                        fadeOut.addListener(`ScreenFlashView$2`(previousView, 24))

                        // The height changes over 500 ms and slows toward the end.
                        // SourceHeightListener holds the container at sourceHeight when the resize
                        // starts and sets it back to WRAP_CONTENT when it ends.
                        val resize = ValueAnimator.ofInt(*heights)
                        resize.duration = 500L
                        resize.interpolator = DecelerateInterpolator()
                        resize.addUpdateListener(`ZoomViewController$$ExternalSyntheticLambda0`(view, resize, 9))
                        resize.addListener(SourceHeightListener(view, sourceHeight))

                        val fadeIn = AnimatorSet()
                        // This mirrors the fade out in reverse: stateView and the icon go from
                        // alpha 0 to 1 over 150 ms.
                        val fadeInView = ObjectAnimator.ofFloat(stateView, "alpha", 0.0f, 1.0f)
                        fadeInView.duration = 150L
                        val fadeInBuilder = fadeIn.play(fadeInView)
                        val fadeInIcon = ObjectAnimator.ofFloat(icon, "alpha", 0.0f, 1.0f)
                        fadeInIcon.duration = 150L
                        fadeInBuilder.with(fadeInIcon)
                        fadeIn.addListener(`CircularProgressDrawable$2`(stateView, 6, stateView, false))

                        val sequence = AnimatorSet()
                        // Each stage starts when the previous one ends, so the whole transition
                        // takes 150 + 500 + 150 = 800 ms.
                        sequence.playSequentially(fadeOut, resize, fadeIn)
                        sequence.start()
                        view.callbacks = sequence
                    }
                }
                // Every state is recorded here, HIDDEN included, so the next call can choose
                // between the instant path and the animated path.
                view.controller = state
            }

            // The remaining cases pass the value unchanged to the box's invoke. Any switch value
            // above 10 other than 14 and 15 falls to the else type.
            1 -> (box as `BaseFragment$$ExternalSyntheticLambda0`).invoke(obj)
            2 -> (box as `DKSbpFragment$$ExternalSyntheticLambda0`).invoke(obj)
            3, 4, 5 -> (box as RecordingRunnableLambda0).invoke(obj)
            // The Bender offline and tab switcher observers (their own classes now).
            6, 8, 9 -> (box as (Any?) -> Any?).invoke(obj)
            7 -> (box as `AliceImpl$$ExternalSyntheticLambda1`).invoke(obj)
            10 -> (box as `AbstractMap$$ExternalSyntheticLambda0`).invoke(obj)
            14 -> (box as SuggestVisibilityCallback).invoke(obj)
            15 -> (box as BottomMenuShowCallback).invoke(obj)
            else -> (box as `Store$$ExternalSyntheticLambda1`).invoke(obj)
        }
    }

    /**
     * This matches any Observer that is also a FunctionAdapter with an equal delegate, so two
     * wrappers around the same target compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    /**
     * The hash uses the same delegate that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        when (`switch`) {
            // A new function reference to onStateChanged bound to box is built on each read.
            // Kotlin references with the same receiver and method compare equal, so equality
            // holds across reads.
            0 -> return FunctionReferenceImpl(1, box as WebView, WebView::class.java, "onStateChanged", "onStateChanged(Lru/yandex/searchplugin/menu/ShowMenuAccess\$ShowMenuState;)V", 0)
            1 -> return (box as `BaseFragment$$ExternalSyntheticLambda0`)
            2 -> return (box as `DKSbpFragment$$ExternalSyntheticLambda0`)
            3, 4, 5 -> return (box as RecordingRunnableLambda0)
            6, 8, 9 -> return (box as Function<*>)
            7 -> return (box as `AliceImpl$$ExternalSyntheticLambda1`)
            10 -> return (box as `AbstractMap$$ExternalSyntheticLambda0`)
            14 -> return (box as SuggestVisibilityCallback)
            15 -> return (box as BottomMenuShowCallback)
            else -> return (box as `Store$$ExternalSyntheticLambda1`)
        }
    }
}
