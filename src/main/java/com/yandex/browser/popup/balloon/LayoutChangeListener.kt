/*
 * Reveals a tooltip popup once its root view has been laid out. The listener detaches itself on
 * the first layout change and asks the controller to recompute the location. Only when that
 * succeeds does it style the tooltip text, show both views and mark the controller as showing. It
 * then, through the controller's callback, schedules the auto-hide and clears the pending-tooltip
 * entry. Last, it subscribes the controller to position updates of the target view.
 */
package com.yandex.browser.popup.balloon

import android.os.Handler
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.room.util.DBUtilApp

import com.yandex.yatagan.Lazy
import com.yandex.browser.popup.DeferredShowPopupManager
import com.yandex.browser.popup.balloon.tooltip.SimpleTooltip
import com.yandex.browser.popup.balloon.tooltip.TooltipViewController
import com.yandex.yazeka.R

import ru.rustore.sdk.appupdate.NotificationBarController

import yads.nt1

/**
 * Added to rootView; it reads position, style, popup and listener state from controller and makes
 * rootView and contentView visible.
 */
class LayoutChangeListener(
        val controller: TooltipViewController,
        val rootView: View,
        val contentView: View
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing itself first makes the show sequence run at most once per registration; if
        // updateLocation then returns false, nothing is shown and this listener will not retry.
        rootView.removeOnLayoutChangeListener(this)
        // Everything below depends on this result; on false both views keep their current
        // visibility.
        if (controller.updateLocation()) {
            val style: nt1 = controller.mStyle
            // Content that is not a TextView skips styling but is still shown below.
            val tooltipView: TextView? = contentView as? TextView
            // An unexpected arrow offset leaves the tooltip without styling.
            run styling@{
                if (tooltipView != null) {
                    val backgroundRes: Int
                    // The drawable follows arrow offset and gravity; for example, offset 2 with
                    // gravity 1 gives the end-top background. themeKind 0 selects the smooth
                    // variant and any other value the plain one.
                    if (controller.position.getArrowOffset() == 1
                            && controller.position.gravity == 0) {
                        backgroundRes = when (controller.resourceProvider.themeKind) {
                            0 -> R.drawable.bro_tooltip_center_bottom_bg_smooth
                            else -> R.drawable.bro_tooltip_center_bottom_bg
                        }
                    } else if (controller.position.getArrowOffset() == 1
                            && controller.position.gravity == 1) {
                        backgroundRes = when (controller.resourceProvider.themeKind) {
                            0 -> R.drawable.bro_tooltip_center_top_bg_smooth
                            else -> R.drawable.bro_tooltip_center_top_bg
                        }
                    } else if (controller.position.getArrowOffset() == 2
                            && controller.position.gravity == 0) {
                        backgroundRes = when (controller.resourceProvider.themeKind) {
                            0 -> R.drawable.bro_tooltip_end_bottom_bg_smooth
                            else -> R.drawable.bro_tooltip_end_bottom_bg
                        }
                    } else if (controller.position.getArrowOffset() == 2
                            && controller.position.gravity == 1) {
                        backgroundRes = when (controller.resourceProvider.themeKind) {
                            0 -> R.drawable.bro_tooltip_end_top_bg_smooth
                            else -> R.drawable.bro_tooltip_end_top_bg
                        }
                    } else if (controller.position.getArrowOffset() == 0
                            && controller.position.gravity == 0) {
                        backgroundRes = when (controller.resourceProvider.themeKind) {
                            0 -> R.drawable.bro_tooltip_start_bottom_bg_smooth
                            else -> R.drawable.bro_tooltip_start_bottom_bg
                        }
                    } else if (controller.position.getArrowOffset() == 0
                            && controller.position.gravity == 1) {
                        backgroundRes = when (controller.resourceProvider.themeKind) {
                            0 -> R.drawable.bro_tooltip_start_top_bg_smooth
                            else -> R.drawable.bro_tooltip_start_top_bg
                        }
                    } else if (controller.position.getArrowOffset() == -1) {
                        backgroundRes = when (controller.resourceProvider.themeKind) {
                            0 -> R.drawable.bro_tooltip_none_arrow_bg_smooth
                            else -> R.drawable.bro_tooltip_none_arrow_bg
                        }
                    } else {
                        DBUtilApp.assertsAreIgnored()
                        // This label only leaves the run block, so the visibility, callback and
                        // observer steps below still run.
                        return@styling
                    }
                    tooltipView.setBackgroundResource(backgroundRes)
                    tooltipView.setLinkTextColor(style.a)
                    tooltipView.setGravity(Gravity.CENTER_HORIZONTAL)
                    tooltipView.setMaxWidth(controller.getMaxWidth())
                    // The listener is attached only when one exists at layout time; the lambda
                    // reads mClickListener again when the tooltip is clicked.
                    if (controller.mClickListener != null) {
                        tooltipView.setOnClickListener { v ->
                            controller.mClickListener.onTooltipClicked(controller
                                .provideSimpleTooltip())
                        }
                    }
                }
            }
            // Visibility is set after styling, so the tooltip first appears with its final
            // background and width.
            rootView.setVisibility(View.VISIBLE)
            contentView.setVisibility(View.VISIBLE)
            controller.mPopupWindow.updateAnimationStyle(controller.mAnimationStyle)
            controller.mIsShowing = true
            val callback = controller.mCallback
            if (callback != null) {
                // The callback's fields are cast to concrete types; any other runtime type throws
                // ClassCastException here.
                val behaviorController = callback.outer as NotificationBarController
                val tooltip = callback.reader as SimpleTooltip
                // A duration of zero or less posts no hide runnable.
                val showDurationMillis = tooltip.showDurationMillis
                // Hides the tooltip once its show duration has passed.
                if (showDurationMillis > 0L) {
                    (behaviorController.fourth as Handler).postDelayed(
                        `LayoutChangeListener$HideTooltipRunnable`(behaviorController), showDurationMillis.toLong())
                }
                tooltip.isActive = true
                val pendingTooltips = behaviorController.fifth as SparseArray<*>
                // Key 0 is removed from the pending tooltips; when that leaves the array empty,
                // the popup manager listener is unregistered.
                pendingTooltips.remove(0)
                if (pendingTooltips.size() == 0) {
                    val manager = (behaviorController.first as Lazy<*>).get() as DeferredShowPopupManager
                    val listener = behaviorController.sixth as `BalloonBehaviorController$PopupManagerListener`
                    manager.mListeners.removeObserver(listener)
                }
            }
            val targetObservable = controller.mTargetObservable
            val targetLocationListener = controller.mTargetLocationListener
            val positionListeners = targetObservable.mPositionListeners
            // The global layout listener is added only while no position listener is registered,
            // so the target view gets it once per empty-to-non-empty transition.
            if (positionListeners.isEmpty()) {
                targetObservable.mTargetView.viewTreeObserver
                    .addOnGlobalLayoutListener(targetObservable.mLayoutListener)
            }
            // This registration happens after the emptiness check, so the check sees the state
            // before this listener joins.
            positionListeners.addObserver(targetLocationListener)
        }
    }
}
