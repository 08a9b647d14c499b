/*
 * Binds one in-app push to its container view: it fills in the title, the icon, the description
 * and the price blocks, applies theme colors, and handles drag, fling and click gestures on the
 * card. The constructor also registers configuration callbacks, so that a night-mode switch
 * recolors the views through updateTheme. Every dismissal ends in InAppPushViewWrapperRunnable,
 * which calls onDismissAction. A dismissal comes from a swipe, from the close button or from
 * dismissWithAnimation, and runs either a slide animation or a shrink toward the favorites button.
 * onDismissAction hides the card, unregisters the callbacks, invokes the pending push's onDismiss
 * and logs the close source. show() resets the view transforms so a hidden card can appear again.
 */
package com.yandex.browser.push.inapp.ui

import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen$Morda`
import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.yandex.alice.DialogInfoProvider
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.push.inapp.data.InAppPushData
import com.yandex.browser.push.inapp.data.PushKind
import com.yandex.camera.CameraApi
import com.yandex.images.ImageHandlerManagerImpl
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImage
import com.yandex.images.NetImageCreator
import com.yandex.imagesearch.uistates.CropStateLoadImageCallback
import com.yandex.quark.anr.AnrWatcher1CompletedInTime
import com.yandex.report.ReportManager
import com.yandex.yazeka.R
import java.util.concurrent.FutureTask
import javax.inject.Provider
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min

class InAppPushViewWrapper(
    val activity: Activity,
    val pushData: InAppPushData,
    val presenter: CameraApi,
    val pushContainerView: View,
    imageManagerProvider: Provider<ImageManagerImpl>,
    private val mordaViewsControllerHolder: InAppPushMordaViewsControllerHolder,
    val activeScreenProviderHolder: InAppPushActiveScreenProviderHolder
) {
    /**
     * The fields of pushViews are cast below to concrete widget types, so the container layout
     * must provide views of exactly those types.
     */
    val pushViews = DialogInfoProvider(13, pushContainerView)

    private val componentCallbacks = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            // Only the night-mode bits are compared. currentModeNight starts as null, so the first
            // callback always recolors, and later callbacks recolor only when night mode actually
            // flips.
            val nightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (currentModeNight != nightMode) {
                currentModeNight = nightMode
                updateTheme()
            }
        }

        override fun onLowMemory() {
        }
    }
    /**
     * Becomes true only after the horizontal drag exceeds moveDelayPx; until then, move events
     * leave the card in place, so small finger jitter does not start a swipe.
     */
    var interactionInProcess: Boolean = false
    /**
     * This is a fraction of the card width. Past it, the card is dismissed on release, and alpha
     * reaches zero at width times (1 - 0.25).
     */
    val dismissThreshold = 0.25f
    /**
     * This is measured in card widths per second, because velocity is divided by view width before
     * it is compared.
     */
    val velocityThreshold = 1f
    /**
     * Converts 8 dp to pixels, for example 16 px at density 2.
     */
    val moveDelayPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8f,
        activity.resources.displayMetrics
    ).toInt()
    var touchDownTime = 0L
    var dX = 0f
    var velocityTracker: VelocityTracker? = null
    private var currentModeNight: Int? = null

    init {
        val priceValue = pushData.priceValue
        val priceValueDiff = pushData.priceValueDiff

        // Every branch returns true, so the card keeps receiving the whole gesture after
        // ACTION_DOWN.
        pushContainerView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the offset between the card's x and the finger, so the card follows
                    // the finger without jumping to the touch point.
                    dX = view.x - event.rawX
                    touchDownTime = event.eventTime

                    // A new tracker is obtained for each press and fed every move, so the velocity
                    // reflects only the current gesture.
                    velocityTracker = VelocityTracker.obtain().apply { addMovement(event) }
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    run {

                        val newX = event.rawX + dX
                        velocityTracker?.run {
                            addMovement(event)
                            // Passing 1000 makes the reported velocity pixels per second.
                            computeCurrentVelocity(1000)
                        }

                        if (!interactionInProcess) {
                            // The card's current x is compared with the target x, so the slop
                            // check applies only until the first real move.
                            if (abs(newX - view.x) > moveDelayPx) {
                                interactionInProcess = true
                            } else {
                                return@run
                            }
                        }

                        // A zero-duration animation moves the card immediately to the finger
                        // position.
                        view.animate()
                            .x(newX)
                            .setDuration(0)
                            .start()

                        // Example: for a 400 px wide card, the denominator is 300; at newX = -150,
                        // progress is 0.5 and alpha is 0.5; at 300 px or more, alpha is 0.
                        val swipeProgress =
                            min(abs(newX / (view.width * (1 - dismissThreshold))), 1f)
                        val inverseProgress = 1 - swipeProgress
                        view.alpha = inverseProgress
                    }
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // A click is decided by elapsed time alone: release within 100 ms counts even
                    // if the finger moved.
                    val isClick = event.eventTime - touchDownTime < 100

                    if (isClick) {
                        view.performClick()
                    } else {
                        // If no ACTION_DOWN created a tracker, a non-click release does nothing.
                        velocityTracker?.run {
                            addMovement(event)
                            val velocityX = getXVelocity(
                                event.actionIndex
                            )

                            // A fling is checked before position. With a 400 px card, a velocity
                            // of -600 px/s gives -1.5, so the card leaves to the left. A slow
                            // release at x = -120 gives 0.3 > 0.25, also left. Otherwise the card
                            // snaps back.
                            val viewSlideSide = when {
                                velocityX / view.width < -velocityThreshold -> 1
                                velocityX / view.width > velocityThreshold -> 2
                                min(abs(view.x / view.width), 1f) > dismissThreshold -> if (view.x < 0) 1 else 2
                                else -> null
                            }

                            if (viewSlideSide != null) {
                                animateDismissWithVelocity(viewSlideSide, velocityX, 3)
                            } else {
                                // Snap-back restores position and alpha over 200 ms, but only if a
                                // drag actually started.
                                if (interactionInProcess) {
                                    interactionInProcess = false
                                    view.animate()
                                        .x(0f)
                                        .y(0f)
                                        .alpha(1f)
                                        .setDuration(200)
                                        .start()
                                }
                            }
                            interactionInProcess = false
                        }
                    }

                    true
                }

                else -> {
                    true
                }
            }
        }

        (pushViews.dialogUpdateObserver as ImageButton).setOnClickListener {
            // Close button dismissals use close source 2.
            dismissWithAnimation(2)
        }
        (pushViews.idProvider as TextView).text = pushData.title
        (pushViews.dialogInfoJob as ImageView).isVisible = false
        // Converts the icon dimension resource into the pixel size used for both sides of the
        // loaded image.
        val iconSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            activity.resources.getDimension(R.dimen.in_app_push_icon_size),
            activity.resources.displayMetrics
        ).toInt()
        with(pushViews.dialogInfoStub as ImageView) {
            // The placeholder stays visible until the network icon loads into this view.
            setImageResource(R.drawable.in_app_push_icon_placeholder)
            val loader: NetImageCreator = imageManagerProvider.get().getNetImage(pushData.iconUrl)
            val netImage: NetImage = loader.mNetImage
            netImage.mHeight = iconSize
            netImage.mWidth = iconSize
            netImage.mTransformation = ImageHandlerManagerImpl(activity.resources)
            loader.intoImpl(this, CropStateLoadImageCallback(5, this@InAppPushViewWrapper, pushViews))
        }

        // The price, price-change and description blocks are hidden first; each one is shown only
        // when its value in pushData is non-null.
        val dialogsStorageV2 = pushViews.dialogsStorageV2 as TextView
        dialogsStorageV2.isVisible = false
        val dialogInfo = pushViews.dialogInfo as LinearLayout
        dialogInfo.isVisible = false
        val backgroundDispatcher = pushViews.backgroundDispatcher as TextView
        backgroundDispatcher.isVisible = false

        pushData.description?.let {
            backgroundDispatcher.isVisible = true
            backgroundDispatcher.text = it
        }
        priceValue?.let {
            dialogsStorageV2.isVisible = true
            dialogsStorageV2.text = activity.getString(
                R.string.in_app_push_price_value_text,
                priceValue
            )
        }

        priceValueDiff?.let {
            dialogInfo.isVisible = true
            val infoLoadedCallbacks = pushViews.infoLoadedCallbacks as TextView
            // The sign picks the up or down wording. Zero falls into the down branch, and
            // negatives are shown as absolute values; for example, -5 shows the down text with 5.
            if (priceValueDiff > 0) {
                infoLoadedCallbacks.text =
                    activity.getString(R.string.in_app_push_price_up_value_text, priceValueDiff)
            } else {
                infoLoadedCallbacks.text = activity.getString(
                    R.string.in_app_push_price_down_value_text,
                    abs(priceValueDiff)
                )
            }
        }

        // Applies theme colors once for the current configuration; later changes arrive through
        // componentCallbacks.
        updateTheme()

        // Registration lasts until hide() unregisters it.
        activity.application.registerComponentCallbacks(componentCallbacks)
    }

    // closeSource: 1 - timeout, 2 - close button, 3 - swipe
    fun dismissWithAnimation(closeSource: Int) {
        (presenter.mCameraTypeChecker as FutureTask<*>?)?.cancel(false)

        // The shrink target exists only for MINE pushes when the button with the configured tag is
        // on screen, the active screen is Morda, and its suggest is not visible; in every other
        // case the card slides up.
        val favoritesButtonRect = if (pushData.pushKind == PushKind.MINE) {
            val window = activity.window
            val metricsRoot: View = window.decorView.findViewById(android.R.id.content)

            val favoritesBottomButton =
                metricsRoot.findViewWithTag<View>(
                    ConfigCore.getParam(Features.IN_APP_METRICA_PUSHES, "favorites_button_tag", "")
                )

            // getGlobalVisibleRect returning false, or a missing button, both yield null.
            val rect = favoritesBottomButton?.let { b ->
                Rect().takeIf {
                    b.getGlobalVisibleRect(it)
                }
            }

            rect?.takeIf {
                val activeScreenProviderHolder = activeScreenProviderHolder.getActiveScreen(activity)
                activeScreenProviderHolder is `InAppPushActiveScreenProviderHolder$ActiveScreen$Morda`
                        && !activeScreenProviderHolder.suggestVisible
            }
        } else {
            null
        }

        if (favoritesButtonRect != null) {
            with(pushContainerView) {
                // Sets the pivot to the centre of the button rectangle, then scales the card to
                // zero and fades it out over 800 ms. The end action passes animatedToFavorites =
                // true.
                pivotX = (favoritesButtonRect.left + favoritesButtonRect.right) / 2f
                pivotY = (favoritesButtonRect.top + favoritesButtonRect.bottom) / 2f
                animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .alpha(0f)
                    .setDuration(800)
                    .setInterpolator(DecelerateInterpolator())
                    .withEndAction(InAppPushViewWrapperRunnable(this@InAppPushViewWrapper, closeSource, true))
                    .start()
            }
        } else {
            // Side 3 slides the card up; zero velocity gives the slowest duration, 400 ms.
            animateDismissWithVelocity(3, 0f, closeSource)
        }
    }

    /**
     * Reads every color from resources again, so calling it after a night-mode change picks up the
     * new values; it runs at construction and on each change.
     */
    fun updateTheme() {
        val context: Context = activity
        val textColor = context.resources.getColor(R.color.color_text_and_icon_primary, null)
        (pushViews.idProvider as TextView).setTextColor(textColor)
        (pushViews.dialogsStorage as CardView).setCardBackgroundColor(
            context.resources.getColor(R.color.color_in_app_push_card_background, null)
        )
        val color = context.resources.getColor(R.color.color_text_and_icon_tertiary, null)
        (pushViews.backgroundDispatcher as TextView).setTextColor(color)
        val priceValueDiff = pushData.priceValueDiff
        if (priceValueDiff != null) {
            val dialogInfo = pushViews.dialogInfo as LinearLayout
            val infoUpdatedCallbacks = pushViews.infoUpdatedCallbacks as ImageView
            val infoLoadedCallbacks = pushViews.infoLoadedCallbacks as TextView
            // A positive change uses the up background, the up icon and a tertiary text color;
            // zero or negative uses the down set with white text.
            if (priceValueDiff > 0) {
                dialogInfo.setBackgroundResource(R.drawable.in_app_push_price_change_up_background)
                infoUpdatedCallbacks.setImageResource(R.drawable.in_app_push_price_up_icon)
                val color0 = context.resources.getColor(R.color.color_text_and_icon_tertiary, null)
                infoLoadedCallbacks.setTextColor(color0)
            } else {
                dialogInfo.setBackgroundResource(R.drawable.in_app_push_price_change_down_background)
                infoUpdatedCallbacks.setImageResource(R.drawable.in_app_push_price_down_icon)
                val color1 = context.resources.getColor(
                    R.color.color_text_and_icon_specific_white_primary,
                    null
                )
                infoLoadedCallbacks.setTextColor(color1)
            }
        }
        val color2 = context.resources.getColor(R.color.color_text_and_icon_tertiary, null)
        (pushViews.dialogsStorageV2 as TextView).setTextColor(color2)
        (pushViews.dialogUpdateObserver as ImageButton).setImageResource(R.drawable.in_app_push_close_button_icon)

        val dialogInfoJob = pushViews.dialogInfoJob as ImageView
        // The badge image is set only for ALICE and MINE; the badge view itself stays hidden as
        // set in the constructor.
        when (pushData.pushKind) {
            PushKind.ALICE ->
                dialogInfoJob.setImageResource(R.drawable.in_app_push_icon_badge_alice)
            PushKind.MINE ->
                dialogInfoJob.setImageResource(R.drawable.in_app_push_icon_badge_mine)
            else -> Unit
        }
    }

    /**
     * After hide(), night-mode changes no longer recolor this card, because the callbacks are
     * unregistered.
     */
    public fun hide() {
        pushContainerView.isVisible = false
        activity.application.unregisterComponentCallbacks(componentCallbacks)
    }

    /**
     * Cancels any running dismissal and resets every property the gesture and dismiss animations
     * change, so the card reappears at its origin at full size and opacity.
     */
    public fun show() {
        with(pushContainerView) {
            isVisible = true
            animate().cancel()
            x = 0f
            y = 0f
            translationX = 0f
            translationY = 0f
            pivotX = 0f
            pivotY = 0f
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
    }

    // side: 1 - left, 2 - right, 3 - up
    fun animateDismissWithVelocity(side: Int, velocityPx_s: Float, closeSource: Int) {
        // Sides 1 and 2 move the card one full width off to the left or right; side 3 moves it one
        // full height up.
        val x = when (side) {
            1 -> -pushContainerView.width.toFloat()
            2 -> pushContainerView.width.toFloat()
            3 -> 0f
            else -> throw NoWhenBranchMatchedException()
        }

        val y = when (side) {
            1, 2 -> 0f
            3 -> -pushContainerView.height.toFloat()
            else -> throw NoWhenBranchMatchedException()
        }

        // The ratio is clamped to 0.5..1.5, so the duration ranges from 400 ms down to about 133
        // ms; for example, 600 px/s on a 400 px card gives 1.5, which is 133 ms.
        val movementRatio = (abs(velocityPx_s) / pushContainerView.width).coerceIn(0.5f, 1.5f)
        with(pushContainerView) {
            animate()
                .x(x)
                .y(y)
                .setDuration((200 / movementRatio).toLong())
                .setInterpolator(DecelerateInterpolator())
                .withEndAction(InAppPushViewWrapperRunnable(this@InAppPushViewWrapper, closeSource, false))
                .start()
        }
    }

    /**
     * Hides the card first, then invokes and clears the stored push's onDismiss, so the callback
     * cannot run twice through this wrapper.
     */
    fun onDismissAction(closeSource: Int, animatedToFavorites: Boolean) {
        hide()

        (presenter.mCameraParams as Push?)?.onDismiss?.invoke()
        presenter.mCameraParams = null

        // The Morda controller task is launched only after the shrink-to-favorites animation.
        if (animatedToFavorites) {
            mordaViewsControllerHolder.controller?.let {
                it.activity.lifecycleScope.launch(block = AnrWatcher1CompletedInTime(it, null, 24))
            }
        }

        val activeScreen = activeScreenProviderHolder.getActiveScreen(activity)
        // Logs the close with push id, kind, active screen and a name mapped from closeSource 1, 2
        // or 3.
        ReportManager.getReporter("main").logEvent(
            "in_app_push_closed",
            mapOf(
                "id" to pushData.pushId,
                "kind" to pushData.pushKind,
                "active_screen" to activeScreen.toString(),
                "close_source" to when (closeSource) {
                    1 -> "TIMEOUT"
                    2 -> "CLOSE_BUTTON"
                    3 -> "SWIPE"
                    else -> throw NullPointerException()
                }
            )
        )
    }
}
