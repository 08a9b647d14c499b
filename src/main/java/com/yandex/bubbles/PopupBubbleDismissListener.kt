/*
 * Routes every popup dismissal through a single listener that switches on classId, casts the
 * stored target to the type that id expects, and resets or releases that object's popup state. Ids
 * 0 to 7 each have their own branch, and any other id requests accessibility focus on an
 * ImageView. Passing a target whose type does not match its id makes the cast throw
 * ClassCastException when the popup closes. Each branch works only through side effects on target
 * or on objects reached from it.
 */
package com.yandex.bubbles

import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.compose.ui.node.NodeChain

import com.yandex.alicekit.core.accessibility.AccessibilityUtils
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.summarization.internal.tooltip.`SummarizationTooltip$$ExternalSyntheticLambda2` as SummarizationTooltipLambda2
import com.yandex.browser.summarization.internal.tooltip.SummarizationTooltip
import com.yandex.browser.summarization.ui.`SummarizationInfoTooltipController$TooltipAnchor`
import com.yandex.div.core.view2.debugview.DebugView
import com.yandex.iot.qr.ui.QrActivityOnCreate6
import com.yandex.smartcam.zoom.ZoomViewController
import com.yandex.pay.feature.splitview.anim.AnimationExtKtExternalSyntheticLambda6
import com.yandex.smartcam.`RealtimeDetectionModeController$initCameraControls$3`
import com.yandex.smartcam.zoom.ZoomControllerImpl
import com.yandex.smartcamera.promo.impl.view.PromoViewControllerImpl


/**
 * Dismiss listener shared by several popups; [classId] selects the cleanup done for [target].
 */
class PopupBubbleDismissListener(
    val target: Any,
    val classId: Int
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        // classId is fixed at construction, so one instance runs the same branch on every
        // dismissal.
        when (classId) {
            0 -> {
                val actionsHandler = target as PopupBubble
                // The same pre-draw listener is removed from both the popup's root view tree and
                // the anchor's tree. Because the casts are nullable, a missing window or anchor
                // simply skips its removal.
                val popupLayout = actionsHandler.popupWindow as BubblePopupWindow?
                popupLayout?.contentView?.rootView?.viewTreeObserver?.removeOnPreDrawListener(
                    actionsHandler.preDrawListener as PopupBubbleOnPreDrawListener?
                )
                (actionsHandler.anchorView as View?)?.viewTreeObserver?.removeOnPreDrawListener(
                    actionsHandler.preDrawListener as PopupBubbleOnPreDrawListener?
                )
                // This runs only after both removals, since they read preDrawListener. Clearing it
                // first would pass null and leave the listener attached.
                actionsHandler.preDrawListener = null
                (actionsHandler.popupWindow as BubblePopupWindow?)?.contentView = null
                actionsHandler.popupWindow = null
                // The onDismiss callback is invoked after the window and anchor references are
                // dropped.
                actionsHandler.anchorView = null
                (actionsHandler.onDismiss as Function0<Unit>).invoke()
            }
            1 -> {
                ((target as NodeChain).cachedDiffer as QrActivityOnCreate6).remove()
            }
            2 -> {
                val cacheQueue = target as CacheRequestsQueue
                // Both the pending request and its callback are cleared, so neither stays
                // referenced by the queue.
                cacheQueue.mCurrentRequest = null
                cacheQueue.mCallback = null
            }
            3 -> {
                val streamController = target as SummarizationTooltip
                val resultAdapter = streamController.mQrResultAdapter as `SummarizationInfoTooltipController$TooltipAnchor`?
                if (resultAdapter != null) {
                    (resultAdapter.workerHandler as View).viewTreeObserver?.removeOnPreDrawListener(
                        streamController.mQrRecognizerFactory as SummarizationTooltipLambda2?
                    )
                    (resultAdapter.uiHandler as View).viewTreeObserver?.removeOnPreDrawListener(
                        streamController.mQrRecognizerFactory as SummarizationTooltipLambda2?
                    )
                    // The factory is nulled only inside this check. When the adapter is already
                    // null, mQrRecognizerFactory is left as it was.
                    streamController.mQrRecognizerFactory = null
                }
                // The adapter is cleared in both cases.
                streamController.mQrResultAdapter = null
            }
            4 -> {
                (target as AnimationExtKtExternalSyntheticLambda6).invoke()
            }
            5 -> {
                val debugView = target as DebugView
                // The state is replaced by a copy whose first constructor parameter is false.
                debugView.errorModel.setState(debugView.errorModel.state.copy(false))
            }
            6 -> {
                val zoomController = (target as ZoomViewController).onPause as ZoomControllerImpl
                // Each registered listener re-enables the mode switcher and cloud. With no
                // listeners, nothing happens.
                for (listener in zoomController.listeners) {
                    (listener as `RealtimeDetectionModeController$initCameraControls$3`)
                        .`this$0`
                        .externalControlsFacade
                        .`$cameraUiFacade`
                        .toggleModeSwitcherAndCloud(true)
                }
            }
            7 -> {
                val promoViewController = target as PromoViewControllerImpl
                // The popup reference is dropped before hidePromoInternal(false) runs, so that
                // call finds no stored window.
                promoViewController.promoPopupWindow = null
                promoViewController.hidePromoInternal(false)
            }
            else -> {
                // This covers every id outside 0 to 7, including negative values.
                AccessibilityUtils.gainAccessibilityFocusWhenAttached(target as ImageView)
            }
        }
    }
}
