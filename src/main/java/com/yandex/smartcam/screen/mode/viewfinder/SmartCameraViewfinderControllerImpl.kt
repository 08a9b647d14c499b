/*
 * Manages the camera viewfinder's overlays: a rounded frame drawn as frameView's background, a
 * mode cover view and a hint view, each kept in its own holder object built at construction. The
 * preview's padded content rectangle is passed to the size holder on every layout change, and
 * getFrameRect reads its result back from that holder. Frame fades use a 300 ms integer alpha
 * animator whose reference is stored, so each new call cancels the previous one. Hiding the frame
 * also hides the cover and stops pending cover callbacks and any running size animation.
 */
package com.yandex.smartcam.screen.mode.viewfinder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.util.SizeF
import android.view.View
import android.view.animation.PathInterpolator
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.music.view.ClickHandler
import com.yandex.smartcam.screen.mode.viewfinder.hint.Hint
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewFactory
import com.yandex.smartcam.view.RoundCornersWindowDrawable
import com.yandex.xplat.xflags.Flag
import io.ktor.events.Events
import okhttp3.ConnectionPoolApp as ConnectionPool
import okhttp3.internal.http.StatusLine
import ru.rustore.sdk.pushclient.util.SharedStateHolder
import ru.yandex.json.BaseHomeParser

class SmartCameraViewfinderControllerImpl(
    frameDrawableHolder: ConnectionPool,
    frameView: View,
    previewView: View,
    modeCoverView: View,
    onModeCoverPlayClick: () -> Unit,
    onModeCoverCloseClick: () -> Unit,
    hintProvider: () -> View,
    hintViewFactory: HintViewFactory,
    fadeInterpolator: PathInterpolator,
    viewPool: AdvanceViewPool
) : SmartCameraViewfinderController {

    val sizeController = ProfileInfo().apply {
        mLifecycle = frameDrawableHolder
        mPassportAccountsProvider = fadeInterpolator
    }

    init {
        // Passes the area inside the padding, in parent coordinates; for example left 0 with
        // paddingLeft 16 gives a rect left of 16.
        previewView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            sizeController.onSizeChanged(
                Rect(
                    view.left + view.paddingLeft,
                    view.top + view.paddingTop,
                    view.right - view.paddingRight,
                    view.bottom - view.paddingBottom
                )
            )
        }
        // A layout listener only fires on later layouts, so a preview that is already laid out
        // needs one immediate push, or the stored bounds stay empty until it lays out again.
        if (previewView.isLaidOut) {
            sizeController.onSizeChanged(
                Rect(
                    previewView.left + previewView.paddingLeft,
                    previewView.top + previewView.paddingTop,
                    previewView.right - previewView.paddingRight,
                    previewView.bottom - previewView.paddingBottom
                )
            )
        }
    }

    /**
     * The frame starts fully transparent and INVISIBLE, so the first setFrameVisible(true) fades
     * the drawable from 0 up to 255.
     */
    val frameVisibilityController = SharedStateHolder().apply {
        first = frameView
        second = frameDrawableHolder
        (frameDrawableHolder.delegate as RoundCornersWindowDrawable).alpha = 0
        frameView.visibility = View.INVISIBLE
    }

    /**
     * The cover also starts at alpha 0 and INVISIBLE, matching its animator's initial hidden
     * state.
     */
    val modeCoverController = ClickHandler().apply {
        onPlay = onModeCoverPlayClick
        onClose = onModeCoverCloseClick
        onPause = viewPool
        onNext = SmartCameraViewfinderViewVisibilityAnimator(false) { modeCoverView }
        modeCoverView.alpha = 0f
        modeCoverView.visibility = View.INVISIBLE
        // Registers a callback on the view pool that hides the cover with animation.
        @Suppress("UNCHECKED_CAST")
        (viewPool.channels as ArrayList<() -> Unit>).add {
            (onNext as SmartCameraViewfinderViewVisibilityAnimator).setVisibleAnimated(false)
        }
    }

    val modeHintController = BaseHomeParser().apply {
        mRequestUri = hintViewFactory
        // The hint view is created by hintProvider only on first access, which happens inside the
        // visibility animator.
        mHomeCardFactory = lazy { hintProvider() }
        @Suppress("UNCHECKED_CAST")
        mBlockParser = SmartCameraViewfinderViewVisibilityAnimator(true) { (mHomeCardFactory as Lazy<View>).value }
    }

    val backgroundColorController = StatusLine(modeCoverView.context, frameDrawableHolder)

    init {
        frameView.background = frameDrawableHolder.delegate as RoundCornersWindowDrawable
    }

    override fun getFrameRect(): RectF {
        // While the size holder has no animator stored, the drawable's current rect is returned as
        // is.
        if (sizeController.mAccountChangeListener == null) {
            return ((sizeController.mLifecycle as ConnectionPool).delegate as RoundCornersWindowDrawable).rect
        }
        // With an animator stored, the position is computed from the stored frame size and preview
        // bounds; if either is missing, an empty RectF is returned.
        val frameSize = sizeController.mProfileInfoBridge as SizeF?
        val bounds = sizeController.mProfile as Rect?
        if (frameSize != null && bounds != null) {
            return ProfileInfo.updatePosition(frameSize, bounds)
        }
        return RectF()
    }

    override fun setFrameVisible(visible: Boolean) {
        frameVisibilityController.run {
            val frameDrawableHolder = second as ConnectionPool
            val frameView = first as View
            (third as ValueAnimator?)?.cancel()
            third = null
            val targetAlpha = if (visible) 255 else 0
            // Made VISIBLE even when hiding, so the fade-out can be seen before the end listener
            // hides it.
            frameView.visibility = View.VISIBLE
            // Starts from the drawable's current alpha, so reversing halfway (for example at 128)
            // continues from 128 instead of jumping.
            val animator = ValueAnimator.ofInt(
                (frameDrawableHolder.delegate as RoundCornersWindowDrawable).commonAlpha,
                targetAlpha
            )
            animator.duration = 300L
            animator.addUpdateListener { animation ->
                ((second as ConnectionPool).delegate as RoundCornersWindowDrawable).alpha =
                    animation.animatedValue as Int
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Checks the actual alpha, not the target, so a fade-out cancelled at 128
                    // leaves the view visible for the next animator.
                    if (((second as ConnectionPool).delegate as RoundCornersWindowDrawable).commonAlpha == 0) {
                        (first as View).visibility = View.INVISIBLE
                    }
                }
            })
            animator.start()
            third = animator
        }
        // Hiding the frame also cancels queued cover callbacks, reports the cover as hidden and
        // hides it, then drops any running size animation.
        if (!visible) {
            modeCoverController.run {
                ((onPause as AdvanceViewPool).viewCreator as Handler).removeCallbacksAndMessages(null)
                (onClick as Events?)?.onVisibilityChanged(false)
                (onNext as SmartCameraViewfinderViewVisibilityAnimator).setVisibleAnimated(false)
            }
            sizeController.run {
                (mAccountChangeListener as ValueAnimator?)?.cancel()
                mAccountChangeListener = null
            }
        }
    }

    override fun setHint(hint: Hint) {
        modeHintController.run {
            // Setting the same hint instance again (checked by identity) does nothing.
            if (hint === mMordaCardsEventReporter) {
                return
            }
            mMordaCardsEventReporter = hint
            // Setting a hint marks the hint as visible; mHistogramRecorder records which hint the
            // built view belongs to once the factory runs.
            mHeavyCards = true
            (mBlockParser as SmartCameraViewfinderViewVisibilityAnimator).setViewContent(
                {
                    mHistogramRecorder = hint
                    (mRequestUri as HintViewFactory).create(hint)
                },
                { hint.onShown() }
            )
        }
    }

    override fun setHintVisible(visible: Boolean) {
        modeHintController.run {
            val hintContent = mBlockParser as SmartCameraViewfinderViewVisibilityAnimator
            // Repeating the current visibility state is ignored.
            if (visible == mHeavyCards) {
                return
            }
            mHeavyCards = visible
            val hint = mMordaCardsEventReporter as Hint?
            // The shown content is outdated, so the current hint is applied again
            if (visible && mHistogramRecorder != hint && hint != null) {
                mMordaCardsEventReporter = null
                mMordaCardsEventReporter = hint
                mHeavyCards = true
                hintContent.setViewContent(
                    {
                        mHistogramRecorder = hint
                        (mRequestUri as HintViewFactory).create(hint)
                    },
                    { hint.onShown() }
                )
                return
            }
            // Otherwise only the visibility changes, with animation, keeping the current content.
            hintContent.setVisibleAnimated(visible)
        }
    }

    override fun setModeCover(tcaSettings: Flag) {
        // Queued callbacks are removed first, so a hide posted earlier cannot hide the new cover;
        // the listener is told it is visible before the content is swapped.
        modeCoverController.run {
            ((onPause as AdvanceViewPool).viewCreator as Handler).removeCallbacksAndMessages(null)
            (onClick as Events?)?.onVisibilityChanged(true)
            (onNext as SmartCameraViewfinderViewVisibilityAnimator).setViewContent(
                { createContentView(tcaSettings) },
                { onContentShown(tcaSettings) }
            )
        }
    }

    override fun setModeCoverVisible(visible: Boolean) {
        // Uses the same order as setModeCover: clear queued callbacks, notify the listener, then
        // animate.
        modeCoverController.run {
            ((onPause as AdvanceViewPool).viewCreator as Handler).removeCallbacksAndMessages(null)
            (onClick as Events?)?.onVisibilityChanged(visible)
            (onNext as SmartCameraViewfinderViewVisibilityAnimator).setVisibleAnimated(visible)
        }
    }
}
