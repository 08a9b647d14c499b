/*
 * A single View.OnTouchListener that chooses its behaviour by classId: each branch casts target to
 * the one type it expects, then either forwards the event to that object's gesture detector or
 * lambda, or runs its own logic. That logic includes swipe-to-dismiss for an in-app push card, a
 * drag shadow that snaps onto a drop area, crop-handle picking, and closing a popup, bottom sheet
 * or menu on an outside touch. The object keeps only target and classId; all gesture state is read
 * from and written to the target. The return value follows the OnTouchListener contract: true
 * consumes the event, and false lets the view's own onTouchEvent run. A target whose type does not
 * match its classId throws ClassCastException on the first touch, not at construction.
 */
package com.yandex.imagesearch

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import androidx.core.view.GestureDetectorCompat
import com.yandex.alice.model.DivContent
import com.yandex.alice.ui.cloud2.AliceCloud2BehaviorController
import com.yandex.alicekit.core.views.AbstractModeBarView
import com.yandex.attachments.common.ui.crop.AdvancedCropBrick
import com.yandex.browser.base.utils.SimpleAnimatorListener
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.neurotools.bottomsheet.data.model.NeurotoolsStateModel
import com.yandex.browser.preferences.fragments.AbstractCitySelectionFragment
import com.yandex.browser.push.inapp.ui.InAppNotificationPresenter
import com.yandex.browser.push.inapp.ui.InAppPushViewWrapper
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController
import com.yandex.browser.summarization.SummarizationIconBoundsImpl
import com.yandex.browser.tabs.fab.dragengine.DragAndDropController
import com.yandex.browser.tabs.fab.dragengine.DragAreaViewProvider
import com.yandex.omnibarmenu.MenuFacade
import com.yandex.omnibarmenu.sliding.MenuExpandController
import com.yandex.passport.internal.ui.base.BaseNotificationActivity
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputFragment
import com.yandex.report.ReportManager
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingResultsController
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.util.concurrent.FutureTask
import kotlin.math.abs
import org.chromium.components.browser_ui.modaldialog.ModalDialogView
import ru.rustore.sdk.pushclient.y.b
import ru.yandex.common.util.NullableProvider
import ru.yandex.mt.ui.dict.MtUiDictViewController
import ru.yandex.mt.ui.dict.examples.viewholder.ExamplesItemViewHolder
import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController
import yads.CameraViewHolder

/**
 * The pair is fixed at construction. The same classId must always come with the same target type,
 * because every branch below casts without checking.
 */
class `ControlsViewHolder$$ExternalSyntheticLambda0`(
    private val target: Any,
    private val classId: Int
) : View.OnTouchListener {

    /**
     * Each branch returns its own consume decision. Branches returning false (3, 6, 8, 17, 18, 20,
     * 23, 25 and the fallback) only observe the event and leave normal click and focus handling in
     * place.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (classId) {
            0 -> {
                val holder = target as CameraViewHolder
                // When gestures are disabled the detector sees no events at all, so a gesture
                // resumed mid-stream starts without its ACTION_DOWN.
                return if (holder.isGestureEnabled) (holder.gestureDetector as GestureDetectorCompat).onTouchEvent(event) else false
            }
            // Kinds 1 and 2 (Material's own SearchView and DropdownMenuEndIconDelegate touch
            // listeners, which the library creates itself) are cut: no file of the tree creates them.
            3 -> {
                target as AliceCloud2BehaviorController
                // Only the first finger-down is checked. A point counts as outside if it lies
                // above the sheet's top edge or beyond its left or right edge, and points below
                // the bottom edge are not tested.
                if (event.action == MotionEvent.ACTION_DOWN && (event.y < target.bottomSheet.top || event.x < target.bottomSheet.left || event.x > target.bottomSheet.right)) {
                    (target.logger.`this$0` as AliceCloudSecondViewController).aliceCloudLogger.logCloudModeEnded(2)
                    target.hide()
                }
                // Never consumed, so the outside touch still reaches whatever lies under it after
                // the sheet is hidden.
                return false
            }
            4 -> {
                var res = false
                target as AbstractModeBarView
                // While mode changes are disabled the fling detector is not fed and nothing is
                // consumed.
                if (target.isModeChangeEnabled() as Boolean) {
                    // A scroll ends on release. If it landed on the current mode, the bar is
                    // re-snapped to that mode's position; otherwise the mode scrolled to becomes
                    // the new mode. scrollingMode is cleared in both cases so the next scroll
                    // starts fresh.
                    if (target.isScrolling && event.action == MotionEvent.ACTION_UP) {
                        target.isScrolling = false
                        if (target.mode == target.scrollingMode) {
                            target.invalidateModePosition(target.mode, true)
                        } else {
                            target.scrollingMode?.let { target.mode = it }
                        }
                        target.scrollingMode = null
                    }

                    // The detector still sees the ACTION_UP that ended the scroll, so a fast
                    // release can also register as a fling.
                    res = target.flingGestureDetector.onTouchEvent(event)
                }
                return res
            }
            5 -> { // 5 - com.yandex.attachments.common.ui.crop.AdvancedCropBrick
                target as AdvancedCropBrick
                // Move target: 3..6 are the top-left, top-right, bottom-right and bottom-left corners, 2 is the whole area
                if (!target.mScaleGestureDetector.isInProgress && event.actionMasked == MotionEvent.ACTION_DOWN) {
                    // The drag target is chosen once, at finger-down, and not while a pinch is
                    // running. Corners are tested before the inside, so a touch near a corner
                    // grabs that corner even though it is inside the rect. If corners overlap on a
                    // tiny rect, the earlier test (top-left first) wins. A touch that is outside
                    // the rect and near no corner leaves mMoveTarget unchanged.
                    val area = target.mViewHolder!!.area
                    val x = event.x
                    val y = event.y
                    val rect = area.mCropRect
                    if (area.isNear(x, y, rect.left, rect.top)) {
                        area.mMoveTarget = 3
                    } else if (area.isNear(x, y, rect.right, rect.top)) {
                        area.mMoveTarget = 4
                    } else if (area.isNear(x, y, rect.right, rect.bottom)) {
                        area.mMoveTarget = 5
                    } else if (area.isNear(x, y, rect.left, rect.bottom)) {
                        area.mMoveTarget = 6
                    } else if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                        area.mMoveTarget = 2
                    }
                }
                // Both detectors see every event, so drag and pinch can run in one gesture.
                // Returning true keeps the whole stream coming to this view.
                target.mGestureDetector.onTouchEvent(event)
                target.mScaleGestureDetector.onTouchEvent(event)
                val action = event.actionMasked
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // On release or cancel the move target is reset to 1, and checkAreaInside runs
                    // after every gesture.
                    target.mViewHolder!!.area.mMoveTarget = 1
                    target.checkAreaInside()
                }
                return true
            }
            6 -> {
                target as WebSearcher

                // An empty Optional gives null, which makes isOverSummarizationIcon false, so the
                // touch hides the state.
                val summarizationIconBoundsImpl = (target.mUrlLoader as Optional<*>).value as SummarizationIconBoundsImpl?

                val isOverSummarizationIcon =
                    summarizationIconBoundsImpl?.let { summarizationIconBoundsImpl ->
                        val rawX = event.rawX.toInt()
                        val rawY = event.rawY.toInt()

                        // A missing icon view falls back to an empty Rect. Empty bounds count as
                        // not hit, so an icon that is not laid out never swallows the touch.
                        val bounds =
                            summarizationIconBoundsImpl.iconProvider.omniboxSummarizationIcon.value.iconView?.let { ViewUtils.getViewBoundsOnScreen(it) }
                                ?: Rect()

                        bounds.takeIf { !it.isEmpty }
                            ?.let { bounds.contains(rawX, rawY) }
                            ?: false
                    } ?: false

                // Works in screen coordinates (rawX/rawY), matching getViewBoundsOnScreen. Empty
                // bounds again mean not inside.
                val isInsideSilentTrigger = let {
                    val rawX = event.rawX.toInt()
                    val rawY = event.rawY.toInt()

                    @Suppress("UNCHECKED_CAST")
                    val buttonInOmnibarBounds = ViewUtils.getViewBoundsOnScreen(
                        ((target.mSearchEnginesManagerWrapper as ActivitiesInit).mMetricaInitializer as NullableProvider<View>).get()
                    )

                    buttonInOmnibarBounds.takeIf { !it.isEmpty }
                        ?.let { buttonInOmnibarBounds.contains(rawX, rawY) }
                        ?: false
                }


                // Touches on the summarization icon leave the state alone. Any other touch hides
                // it, as NAVIGATION inside the silent trigger and TAP_OUTSIDE elsewhere. The touch is never
                // consumed.
                if (!isOverSummarizationIcon) {
                    if (isInsideSilentTrigger) {
                        (target.mClidProvider as NeurotoolsStateModel).hide(NeurotoolsStateModel.CloseSource.NAVIGATION)
                    } else {
                        (target.mClidProvider as NeurotoolsStateModel).hide(NeurotoolsStateModel.CloseSource.TAP_OUTSIDE)
                    }
                }

                return false
            }
            7 -> {
                target as WebSearcher
                // Acts on release only. The menu is collapsed on every ACTION_UP, and
                // onMenuStateChanged runs only when toState maps the current expandStep to -1.
                if (event.action == MotionEvent.ACTION_UP) {
                    (target.mClidProvider as MenuFacade).collapseMenu(7)
                    if (MenuExpandController.toState((target.mSearchEnginesManagerWrapper as MenuExpandController).expandStep) == -1) {
                        target.onMenuStateChanged()
                    }
                }
                // Consumes the whole stream, so views under this one never see the touch.
                return true
            }
            8 -> {
                target as AbstractCitySelectionFragment
                // activity is null once the fragment is detached, and then nothing happens. This
                // runs for every event of the gesture, not only ACTION_DOWN, and never consumes.
                val activity = target.activity
                if (activity != null) {
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(view.windowToken, 0)
                }
                return false
            }
            9 -> {
                target as InAppPushViewWrapper
                // A new gesture must start inside the card's visible rect or it is passed on. Once
                // interactionInProcess is set, moves and the release are handled even if the
                // finger leaves the card.
                if (!target.interactionInProcess) {
                    val bounds = Rect()
                    (target.pushViews.dialogsStorage as CardView).getGlobalVisibleRect(bounds)
                    if (!bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        return false
                    }
                }
                val pushData = target.pushData
                val moveDelay = target.moveDelayPx
                val presenter = target.presenter
                val pushContainerView = target.pushContainerView
                // event.action is compared whole, so secondary-pointer actions fall into the else
                // branch and are not consumed.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Остановим таймер смерти когда слушатель буит тыкать на пуш
                        (presenter.mCameraParams as InAppNotificationPresenter.Push?)?.run {
                            (presenter.mCameraTypeChecker as FutureTask<*>?)?.let {
                                // cancel(false) succeeds only if the timer task has not already
                                // run, so remaining time is recalculated only for a timer that was
                                // still pending. For example, a 5000 ms show duration that started
                                // 1500 ms ago becomes 3500 ms. With no start time, diffTime is 0
                                // and the duration is kept.
                                if (it.cancel(false)) {
                                    // Посчитаем разницу времени между стартом и сейчас
                                    val diffTime = (dismissTimerStartTime
                                        ?.let { startTime ->
                                            System.nanoTime() - startTime.toLong()
                                        }?.div(1000000) ?: 0L)

                                    // Обновим время для таймера
                                    presenter.mCameraParams = copy(
                                        dismissTimerStartTime = null,
                                        showDurationMilliseconds = this.showDurationMilliseconds - diffTime
                                    )
                                }
                            }
                        }
                        target.interactionInProcess = true
                        val nowTime = event.eventTime
                        // touchDownTime is compared with the release time to tell a tap from a
                        // long press.
                        target.touchDownTime = nowTime
                        target.velocityTracker?.clear()
                        target.velocityTracker = VelocityTracker.obtain()
                        target.velocityTracker?.addMovement(event)
                        // Stores the offset between the finger and the view's left edge, so that
                        // rawX + dX keeps the card under the same spot of the finger.
                        target.dX = view.x - event.rawX
                        // Stops a snap-back animation still running from the previous release, so
                        // it does not fight the new drag.
                        view.animate().cancel()
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        target.velocityTracker?.addMovement(event)
                        val mTempX = event.rawX
                        // offset is where the card would be with no resistance.
                        val offset: Float = mTempX + target.dX.toFloat()
                        val distance: Float = offset
                        val power: Float = 0.3f
                        // Resistance grows with distance, up to 30 %. On a 1000 px container, an
                        // offset of 500 gives factor 0.15 and a distance of 425. An offset of 2000
                        // would give 0.6, clamped to 0.3, and a distance of 1400.
                        val maxFactor: Float =
                            (abs(offset) / pushContainerView.width.toFloat() * power).coerceIn(
                                0.0f,
                                power
                            )
                        val resultDistance = distance * (1 - maxFactor)

                        // Pull the view back towards its origin by the move delay
                        val expanding = if (resultDistance < 0f) moveDelay else -moveDelay
                        when {
                            // Inside the dead zone the card stays at exactly 0. The tap test on
                            // release depends on x being exactly 0.
                            abs(resultDistance) < moveDelay -> view.x = 0f
                            else -> {
                                view.x = resultDistance + expanding
                            }
                        }
                        return true
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        target.velocityTracker?.addMovement(event)
                        // 1000 gives velocity in pixels per second, which is compared against a
                        // fraction of the container width per second.
                        target.velocityTracker?.computeCurrentVelocity(1000)
                        val xVelocity = target.velocityTracker?.xVelocity ?: 0f
                        val tempX = view.x
                        // Either a displacement past dismissThreshold of the width, or a flick
                        // faster than velocityThreshold widths per second, dismisses the card.
                        // With a width of 1000 and a threshold of 0.5, a card dragged past 500 px
                        // leaves even if released slowly.
                        if (abs(tempX) > pushContainerView.width * target.dismissThreshold
                            || abs(xVelocity) > pushContainerView.width * target.velocityThreshold
                        ) {
                            // direction is 2 when the card sits right of its origin, and 1
                            // otherwise, including exactly 0.
                            var direction = 1
                            if (tempX > 0f) {
                                direction = 2
                            }

                            target.animateDismissWithVelocity(
                                direction,
                                xVelocity,
                                3
                            )
                        } else {
                            view.animate().x(0f).setDuration(250).setInterpolator(OvershootInterpolator()).start()

                            // Uses event times, not wall clock, so the duration matches the input
                            // timeline.
                            val timeDiff = event.eventTime - target.touchDownTime
                            val isLongClick = timeDiff >= ViewConfiguration.getLongPressTimeout()

                            // A click needs the card never to have left x = 0 and a press shorter
                            // than the system long-press timeout. The link opens as ACTION_VIEW
                            // restricted to this app's own package.
                            if (tempX == 0f && !isLongClick) {
                                view.performClick()
                                target.activity.run {
                                    this.startActivity(
                                        Intent()
                                            .setAction(Intent.ACTION_VIEW)
                                            .setData(Uri.parse(pushData.link))
                                            .setPackage(this.packageName)
                                    )
                                }
                                // After a click the push is hidden, its onDismiss callback runs
                                // and the stored push is cleared, so a later startDismissTimer has
                                // nothing to time.
                                target.hide()
                                (presenter.mCameraParams as InAppNotificationPresenter.Push?)?.onDismiss?.invoke()
                                presenter.mCameraParams = null
                                val activeScreen = target.activeScreenProviderHolder.getActiveScreen(target.activity)
                                ReportManager.getReporter("main").logEvent(
                                    "in_app_push_clicked",
                                    mapOf(
                                        "id" to pushData.pushId,
                                        "kind" to pushData.pushKind,
                                        "active_screen" to activeScreen.toString()
                                    )
                                )
                            } else {
                                // Covers a long press and any drag that snapped back. The dismiss
                                // timer restarts with the remaining duration stored at
                                // finger-down.
                                presenter.startDismissTimer()
                                ReportManager.getReporter("main").logEvent(
                                    "in_app_push_long_tap",
                                    mapOf(
                                        "id" to pushData.pushId,
                                        "kind" to pushData.pushKind,
                                        "tap_duration_ms" to timeDiff
                                    )
                                )
                            }
                        }
                        (target.velocityTracker)?.recycle()
                        target.interactionInProcess = false
                        return true
                    }
                    else -> {
                        return false
                    }
                }
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val clidProvider = target as (MotionEvent) -> Boolean
                // The lambda decides both the handling and the consume result.
                return clidProvider.invoke(event)
            }
            11 -> {
                target as DragAndDropController

                val dropAreaViewController = target.mDropAreaViewController
                val dragAreaViewProvider = target.mDragAreaViewProvider

                // The shadow is centred horizontally on the finger, with 90 % of its height above
                // the touch, in coordinates relative to the visible rect's top. For example, rawX
                // 500, rawY 800, visible top 50 and a 100×100 shadow give left 450, top 660, right
                // 550 and bottom 760.
                val leftUnderTouch = event.rawX - target.mShadowWidth / 2f
                val topUnderTouch = event.rawY - target.mVisibleRect.top - target.mShadowHeight * 0.9f
                target.mShadowBoundsUnderTouch[leftUnderTouch, topUnderTouch, leftUnderTouch + target.mShadowWidth] =
                    topUnderTouch + target.mShadowHeight

                val isFabInsideDropArea = target.isFabInsideDropArea()

                // The shadow follows the finger unless it is already locked onto the drop area.
                // mWasInside flips once on entering and once on leaving, so each animation starts
                // once per crossing and not on every move.
                if (!target.mWasInside || !isFabInsideDropArea) {
                    val shadow = dragAreaViewProvider.view.findViewById<ImageView>(R.id.bro_drag_shadow)
                    shadow.x = target.mShadowBoundsUnderTouch.left
                    shadow.y = target.mShadowBoundsUnderTouch.top
                    if (!target.mWasInside && target.isFabInsideDropArea()) {
                        // Scales the drop icon so its width matches the shadow's content width.
                        // For example, a 120 px shadow with 10 px paddings on each side over a 50
                        // px icon gives 2.0.
                        val scaleX = (
                                target.mShadowWidth -
                                        target.mContentPaddingLeft -
                                        target.mContentPaddingRight
                                ).toFloat() /
                                (dropAreaViewController.message as DragAreaViewProvider).view.findViewById<ImageView>(R.id.bro_tab_fab_drop_icon).width
                        (dropAreaViewController.message as DragAreaViewProvider).view.findViewById<ImageView>(R.id.bro_tab_fab_drop_icon).animate()
                            .scaleX(scaleX)
                            .scaleY(scaleX)
                            .alpha(0.7f)
                            .setDuration(150)
                            .start()

                        val dropViewIcon = dragAreaViewProvider.view.findViewById<ImageView>(R.id.bro_tab_fab_drop_icon)

                        val intArray = IntArray(2)
                        dropViewIcon.getLocationInWindow(intArray)
                        // The icon's centre in the same coordinates as the shadow. Half the shadow
                        // size is subtracted so the shadow's centre, not its corner, lands on the
                        // icon.
                        var targetCenterX = intArray[0] + dropViewIcon.width / 2f
                        var targetCenterY = intArray[1] - target.mVisibleRect.top + dropViewIcon.height / 2f
                        targetCenterX -= shadow.width / 2f
                        targetCenterY -= shadow.height / 2f

                        shadow.animate().translationX(targetCenterX).translationY(targetCenterY)
                            .setDuration(150)
                            .setListener(object : SimpleAnimatorListener() {})
                            .start()

                        target.mWasInside = true
                    } else if (target.mWasInside) {
                        target.mWasInside = false
                        (dropAreaViewController.message as DragAreaViewProvider).view.findViewById<ImageView>(R.id.bro_tab_fab_drop_icon).animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .alpha(1f)
                            .setDuration(150)
                            .start()
                    }
                }

                if (event.action == MotionEvent.ACTION_UP) {
                    val startDragLocation = target.mOriginPosition
                    val shadowLocation = target.mShadowPosition
                    // Releasing over the drop area completes the drop. Anywhere else, the shadow
                    // flies back to where the drag began, and cleanDrag runs only when that
                    // animation ends.
                    if (target.mWasInside) {
                        target.processEndImpl()
                    } else {
                        val shadow = dragAreaViewProvider.view.findViewById<ImageView>(R.id.bro_drag_shadow)
                        shadow.getLocationOnScreen(shadowLocation)
                        // Both points are screen locations, so dx and dy are the exact distance
                        // back to the start.
                        val dx = startDragLocation[0] - shadowLocation[0]
                        val dy = startDragLocation[1] - shadowLocation[1]
                        shadow.animate()
                            .translationXBy(dx.toFloat())
                            .translationYBy(dy.toFloat())
                            .setDuration(250)
                            .setListener(object : SimpleAnimatorListener() {
                                override fun onAnimationEnd(animator: Animator) {
                                    target.cleanDrag()
                                }
                            })
                            .start()
                    }
                }
                return true
            }
            12 -> {
                // Forwards to the GestureDetector held in mDivData and returns its result.
                return ((target as DivContent).mDivData as GestureDetector).onTouchEvent(event)
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = target as ArrayList<(View, MotionEvent) -> Boolean>
                // With an empty list, the result is false.
                var fold = false
                // Every listener gets the event, even after one has handled it
                for (listener in listeners) {
                    if (listener.invoke(view, event)) {
                        fold = true
                    }
                }
                return fold
            }
            14 -> {
                // Forwards the view and event to the b.b instance and returns its result cast to
                // Boolean.
                return (target as b.b).invoke(view, event) as Boolean
            }
            15 -> {
                target as FlagsLogger
                // Forwards to the GestureDetectorCompat held in exposedFlagLogs and returns its
                // result.
                return (target.exposedFlagLogs as GestureDetectorCompat).onTouchEvent(event)
            }
            16 -> {
                target as BaseNotificationActivity
                val gestureDetector = target.gestureDetector
                gestureDetector.onTouchEvent(event)
                // Always consumes, whatever the detector returns, so the view gets every event of
                // the gesture.
                return true
            }
            17 -> {
                target as AddCardFragment
                // NFC detection starts at finger-down. Returning false leaves the touch to the
                // field, so focus and input still work.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    target.viewModel.detectNfc()
                }
                return false
            }
            18 -> {
                target as BasePaymentCardInputFragment
                // Same as kind 17 for the base card-input fragment: detection on finger-down,
                // touch not consumed.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    target.viewModel.detectNfc()
                }
                return false
            }
            // Kind 19 (a touch-delayed runnable on a holder of lazy Handler/Runnable) is cut: no file
            // creates it, and its holder class is in no file.
            20 -> {
                target as PopupWindow

                // The popup closes when the touch point lies outside the box given by the view's
                // x, y, width and height. The touch is never consumed.
                if (event.x < view.x || event.x > view.x + view.width || event.y < view.y || event.y > view.y + view.height) target.dismiss()

                return false
            }
            21 -> {
                target as TextCoreTrackingResultsController
                val wonHandlerTouch =
                    target.selectionHandler.onTouchEvent(event)
                // While the selection handler owns the touch, parents are told not to intercept
                // it. When it does not, the request is lifted again on the same event.
                target.view.requestDisallowInterceptTouchEvent(wonHandlerTouch)
                return wonHandlerTouch
            }
            22 -> {
                var res = false

                target as ModalDialogView
                // A touch arriving while another window partly covers this one is consumed, so the
                // dialog does not act on it. The callback runs only on ACTION_DOWN, so at most
                // once per gesture.
                if (event.flags and MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED != 0) {
                    res = true
                    if (target.mOnTouchFilteredCallback != null && event.action == MotionEvent.ACTION_DOWN) {
                        target.mOnTouchFilteredCallback.run()
                    }
                }
                return res
            }
            23 -> {
                target as MtUiDictViewController
                // Any touch resets lastSelectedTab to 0 and is passed on.
                target.lastSelectedTab = 0
                return false
            }
            24 -> {
                return (target as ExamplesItemViewHolder).textDetector.onTouchEvent(event)
            }
            25 -> {
                target as SuggestViewSuggestSdkController
                // onBackPressed runs for each event delivered here, whatever its action, and the
                // event is not consumed.
                target.onBackPressed()
                return false
            }
            else -> {
                // Every classId without its own branch, including negative values, lands here and
                // expects a no-argument lambda. It runs on ACTION_DOWN only, and the event is
                // passed on.
                @Suppress("UNCHECKED_CAST")
                val oneArgLambda = target as () -> Unit
                if (event.action == MotionEvent.ACTION_DOWN) {
                    oneArgLambda.invoke()
                }
                return false
            }
        }
    }
}
