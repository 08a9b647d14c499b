/*
 * Routes the video tutorial's clicks, touches, animation events and layout passes to the right
 * action through small listener classes. Each class takes an integer id at construction, and the
 * id selects its behaviour, so one class serves several call sites. Clicks reach the
 * StoriesVideoTutorialLogic held by the owner's listener. The animator listeners restore alpha on
 * the owner's title or fading view and hand one animation over to the next. The layout listener
 * removes itself before acting, so its work runs once, after the first layout change following
 * registration.
 */
package com.yandex.browser.tutorial.video

import android.animation.Animator
import android.graphics.Bitmap
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.util._Lifecycles
import com.yandex.android.utils.UiUtils
import com.yandex.browser.base.ui.animators.ValueAnimator
import com.yandex.browser.base.utils.SimpleAnimatorListener
import com.yandex.onboarding.view.CommonPopupViewHolder
import com.yandex.onboarding.view.CommonPopupViewHolderFactory
import com.yandex.smartcam.screen.mode.switcher.SmartCameraModeSwitcherViewControllerV2
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import yads.VideoTutorialView

public class StoriesVideoTutorialView {

    /**
     * The id picks the action: 0 is the license link, 1 is the close button, and any other id,
     * including 2, calls onStartButtonClicked. The owner's listener is read at click time, so when
     * it is null the click does nothing.
     */
    class ClickListener(private val owner: VideoTutorialView, private val id: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            when (this.id) {
                0 -> {
                    val listener = owner.viewListener as `StoriesVideoTutorialLogic$ViewListener`?
                    if (listener != null) {
                        val logic = listener.logic
                        logic.reporter.onLicenseAgreementClicked()
                        // The order is report, pause, then open: the state is paused before the
                        // license agreement is asked to show.
                        logic.state.pause()
                        logic.licenseAgreementOpener.showLicenseAgreement()
                    }
                    return
                }
                1 -> {
                    val listener = owner.viewListener as `StoriesVideoTutorialLogic$ViewListener`?
                    if (listener != null) {
                        val logic = listener.logic
                        logic.reporter.onCloseButtonClicked()
                        // The close click is reported first, then the logic's finish runs.
                        logic.finish()
                    }
                    return
                }
                2 -> {
                    val listener = owner.viewListener as `StoriesVideoTutorialLogic$ViewListener`?
                    listener?.onStartButtonClicked()
                    return
                }
                else -> {
                    val listener = owner.viewListener as `StoriesVideoTutorialLogic$ViewListener`?
                    listener?.onStartButtonClicked()
                    return
                }
            }
        }
    }

    /**
     * Both branches forward to the detector and return its result, so the view consumes the event
     * only when the detector reports that it handled it.
     */
    class GestureTouchListener(private val owner: GestureDetector, private val id: Int) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (this.id) {
                0 -> {
                    return owner.onTouchEvent(event)
                }
                else -> {
                    return owner.onTouchEvent(event)
                }
            }
        }
    }

    /**
     * Each id overrides one callback. With id 0, the end of the animation resets the fading view
     * to full opacity. With id 1, a cancel resets the title to full opacity. Every other pairing
     * falls through to the superclass.
     */
    class FadeOutAnimatorListener(private val owner: VideoTutorialView, private val id: Int) : SimpleAnimatorListener(0) {
        override fun onAnimationCancel(animation: Animator) {
            when (this.id) {
                1 -> {
                    (owner.titleView as TextView).setAlpha(1f)
                    return
                }
                else -> {
                    super.onAnimationCancel(animation)
                    return
                }
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            when (this.id) {
                0 -> {
                    (owner.fadingView as View).setAlpha(1f)
                    return
                }
                else -> {
                    super.onAnimationEnd(animation)
                    return
                }
            }
        }
    }

    /**
     * The three constructors store different objects in the same two untyped fields and record
     * which pairing they used in id. The casts in onLayoutChange depend on that pairing. For id 2,
     * style holds an adapter position, not a crop style.
     */
    class CropPreviewLayoutListener : View.OnLayoutChangeListener {
        private val style: Int
        private val id: Int
        private val previewBitmap: Any?
        private val preview: Any?

        constructor(
            controller: SmartCameraModeSwitcherViewControllerV2,
            style: Int,
            mode: SmartCameraScreenMode
        ) {
            this.id = 2
            this.previewBitmap = controller
            this.style = style
            this.preview = mode
        }

        constructor(
            owner: VideoTutorialView,
            style: Int,
            previewBitmap: Bitmap,
            preview: ImageView
        ) {
            this.id = 0
            this.style = style
            this.previewBitmap = previewBitmap
            this.preview = preview
        }

        internal constructor(
            factory: CommonPopupViewHolderFactory,
            anchor: View,
            style: Int,
            holder: CommonPopupViewHolder
        ) {
            this.id = 1
            this.previewBitmap = anchor
            this.style = style
            this.preview = holder
        }

        override fun onLayoutChange(
            group: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            when (this.id) {
                0 -> {
                    // Removing itself first makes the listener one-shot: later layout changes of
                    // the group do not re-run the crop.
                    group.removeOnLayoutChangeListener(this)
                    val bitmap = previewBitmap as Bitmap
                    val width = bitmap.width
                    val height = bitmap.height
                    val imageView: View = preview as ImageView
                    // The view size is read inside a layout callback because an Android view
                    // reports width and height of 0 until it has been laid out.
                    val viewWidth = imageView.width
                    val viewHeight = imageView.height
                    val parameters: VideoCropTransformParameters = VideoTutorialView.createVideoCropParameters(
                        style, width, height, viewWidth, viewHeight
                    )
                    imageView.scaleX = parameters.scaleX
                    imageView.scaleY = parameters.scaleY
                    // Horizontal translation is always reset to 0. Only the vertical offset comes
                    // from the crop parameters.
                    imageView.translationX = 0f
                    imageView.translationY = parameters.translateY
                    return
                }
                1 -> {
                    group.removeOnLayoutChangeListener(this)
                    val anchor = previewBitmap as View
                    val insets = _Lifecycles.getRootWindowInsetsCompat(anchor).getInsets(519)
                    val requestedWidth = style
                    // -1 and -2 are layout width modes and are used as they are
                    val width = if (requestedWidth != -2 && requestedWidth != -1) {
                        // Example: with a screen 1080 wide, left inset 0, right inset 40 and a
                        // requested width of 1200, the width becomes min(1040, 1200) = 1040.
                        Math.min(
                            UiUtils.getScreenSize(anchor.context).x - insets.right - insets.left,
                            requestedWidth
                        )
                    } else {
                        requestedWidth
                    }
                    (preview as CommonPopupViewHolder).rootLayout.layoutParams.width = width
                    return
                }
                else -> {
                    group.removeOnLayoutChangeListener(this)
                    val controller = previewBitmap as SmartCameraModeSwitcherViewControllerV2
                    // If no view holder is bound at that adapter position,
                    // findViewHolderForAdapterPosition returns null and nothing is reported.
                    val holder = controller.switcherRecyclerView
                        .findViewHolderForAdapterPosition(style)
                    if (holder != null) {
                        controller.screenCaptureButtonProvider.onActiveModeViewBounded(
                            preview as SmartCameraScreenMode,
                            holder.itemView
                        )
                    }
                    return
                }
            }
        }
    }

    /**
     * Swaps the title while it is hidden between a fade-out and a fade-in. It is attached to the
     * fade-out animator and starts fadeInAnimator when the fade-out ends.
     */
    class CrossFadeTitleAnimatorListener(
        private val owner: VideoTutorialView,
        private val title: String,
        private val textSizeInPx: Int,
        private val titleSwitchedCallback: () -> Unit,
        private val fadeInAnimator: ValueAnimator
    ) : SimpleAnimatorListener(0) {
        override fun onAnimationEnd(animation: Animator) {
            val titleView = owner.titleView as TextView
            titleView.setText(title)
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so textSizeInPx is applied as raw pixels.
            titleView.setTextSize(0, textSizeInPx.toFloat())
            titleSwitchedCallback.invoke()
            fadeInAnimator.start()
        }

        /**
         * On cancel the text is still swapped and the callback still runs. However, the alpha is
         * forced to 1 instead of fading in, and the text size is left unchanged.
         */
        override fun onAnimationCancel(animation: Animator) {
            val titleView = owner.titleView as TextView
            titleView.setText(title)
            titleView.setAlpha(1f)
            titleSwitchedCallback.invoke()
        }
    }

    /**
     * With id 0 the animated value drives the fading view's alpha. Any other id drives the title's
     * alpha. The animator must produce Float values, or the cast fails.
     */
    class AlphaAnimatorUpdateListener : android.animation.ValueAnimator.AnimatorUpdateListener {
        private val id: Int
        private val owner: VideoTutorialView

        constructor(owner: VideoTutorialView, id: Int) {
            this.owner = owner
            this.id = id
        }

        override fun onAnimationUpdate(animation: android.animation.ValueAnimator) {
            when (this.id) {
                0 -> {
                    val alpha = animation.animatedValue as Float
                    (owner.fadingView as View).setAlpha(alpha)
                    return
                }
                else -> {
                    (owner.titleView as TextView).setAlpha(animation.animatedValue as Float)
                    return
                }
            }
        }
    }
}
