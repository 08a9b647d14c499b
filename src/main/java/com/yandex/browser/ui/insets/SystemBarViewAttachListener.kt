/*
 * Runs per-owner callbacks when a view attaches to or detaches from a window; classId picks the
 * branch, and each branch casts owner to the type it expects, so a listener whose id and owner
 * don't match throws ClassCastException. Kinds 0 and 13 remove themselves on attach and kind 4 on
 * detach, so each fires once. The other kinds stay registered and run on every attach and detach.
 * An id with no branch of its own falls to the else branch, which expects a
 * SmartCameraScreenTranslateModeController.
 */
package com.yandex.browser.ui.insets

import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.CashbackViewHolder
import com.yandex.browser.popup.PopupViewController
import com.yandex.browser.popup.div.DivPopupUi
import com.yandex.browser.speech.alice.cloud.second.CustomBrickLifecycleController
import com.yandex.browser.tabgroups.history.HistoryFragment
import com.yandex.overlayview.OverlaySwipeViewController
import com.yandex.smartcamera.multiplatform.analytics.SessionAwareBaseReporter
import flex.utils.android.WindowInsetsProvider
import jason.statham.JasonCodeRunner
import kotlinx.coroutines.Job
import ru.yandex.searchplugin.translate.controllers.SmartCameraScreenTranslateModeController

/**
 * Attach-state listener shared by several owners; [classId] selects which owner's handling runs.
 */
class SystemBarViewAttachListener(val owner: Any, val classId: Int) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        when (classId) {
            0 -> {
                val systemBarView = owner as SystemBarView
                // Unregistering first makes this one-shot, so later re-attaches don't apply insets
                // again.
                systemBarView.removeOnAttachStateChangeListener(this)
                // The decor view's root insets can be null, and then applyInsets isn't called from
                // here.
                val rootWindowInsets: WindowInsets? =
                    systemBarView.mActivity.getWindow().getDecorView().getRootWindowInsets()
                var windowInsetsCompat: WindowInsetsCompat? = null
                if (rootWindowInsets != null) {
                    windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
                }
                if (windowInsetsCompat != null) {
                    systemBarView.applyInsets(view, windowInsetsCompat)
                }
            }

            // Ids 1, 2 and 4-6 act only on detach.
            1, 2 -> {}
            // Kinds 3 and 7 (copies of Compose's and Material's own accessibility listeners) are created
            // by no file: cut.
            4, 5, 6 -> {}
            // Kinds 8, 9, 11 and 16-18 (copies of the Alice and DivKit accessibility delegates', the dialog
            // position controller's, the pager holder's and the adaptive max lines' own attach handling)
            // and 22 (the markwon drawables scheduler) are created by no file: cut.
            10 -> {
                val cashbackViewHolder = owner as CashbackViewHolder
                // Every shimmer in the pool starts on attach and stops in the matching detach
                // branch.
                for (fork in cashbackViewHolder.shimmersPool.values) {
                    fork.start()
                }
            }

            12 -> {
                val popupViewController = owner as PopupViewController
                // The runnable is posted rather than run and stays in place, so each attach posts
                // it again while it is non-null.
                val showPopupRunnable = popupViewController.mShowPopupRunnable
                if (showPopupRunnable != null) {
                    popupViewController.mHandler.post(showPopupRunnable)
                }
            }

            13 -> {
                // One-shot; needPostRunnable decides between posting to the handler and running at
                // once inside this callback.
                view.removeOnAttachStateChangeListener(this)
                val divPopupUi = owner as DivPopupUi
                val showPopupRunnable =
                    divPopupUi.showPopupRunnable
                if (showPopupRunnable != null) {
                    if (divPopupUi.needPostRunnable) {
                        divPopupUi.handler.post(showPopupRunnable)
                    } else {
                        showPopupRunnable.run()
                    }
                }
            }

            14 -> (owner as CustomBrickLifecycleController).onViewAttachedToWindow()
            15 -> (owner as HistoryFragment).update()
            19 -> {
                val overlaySwipeViewController = owner as OverlaySwipeViewController
                // Layout params stored before attach are applied now, then cleared so a later
                // attach doesn't apply them again.
                val layoutParams = overlaySwipeViewController.mPendingLayoutParamsToUpdate
                if (layoutParams != null) {
                    overlaySwipeViewController.updateLayoutParams(
                        overlaySwipeViewController.mOverlayView,
                        layoutParams
                    )
                    overlaySwipeViewController.mPendingLayoutParamsToUpdate = null
                }
            }

            21 -> {
                val windowInsetsProvider = owner as WindowInsetsProvider
                // Seeds _value with the current root insets, which may be null, then keeps it
                // updated from each dispatch; setting this listener replaces any insets listener
                // already on the view.
                val rootWindowInsets2 =
                    ViewCompat.getRootWindowInsets(view)
                windowInsetsProvider._value = rootWindowInsets2
                ViewCompat.setOnApplyWindowInsetsListener(
                    view
                ) { _, windowInsets ->
                    windowInsetsProvider._value = windowInsets
                    // Insets are returned unchanged so the view's own handling still receives
                    // them.
                    windowInsets
                }
            }

            23 -> {
                (owner as JasonCodeRunner).updateDisplayStyle()
            }

            else -> {
                val smartcameraLogger = (owner as SmartCameraScreenTranslateModeController).smartcameraLogger
                val baseReporter = smartcameraLogger.analytics.baseReporter
                // On attach the session resumes before the start event is reported; the detach
                // branch mirrors this.
                if (baseReporter is SessionAwareBaseReporter) {
                    baseReporter.resumeSession()
                }
                smartcameraLogger.reportEvent("IMAGE_SEARCH_SMART_START")
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (classId) {
            0 -> {}
            // Kinds 1-3 and 5-7 (copies of AppCompat's menu popups' and Compose's and Material's own
            // detach handling) are created by no file: cut.
            4 -> {
                // Ties the Job to the view: it is cancelled with no cause when the view detaches,
                // and the listener removes itself so it cancels only once.
                view.removeOnAttachStateChangeListener(this)
                (owner as Job).cancel(null)
            }

            // Kinds 8, 9, 16-18 and 22 are cut (created by no file; see onViewAttachedToWindow).
            10 -> {
                val cashbackViewHolder: CashbackViewHolder = owner as CashbackViewHolder
                for (fork in cashbackViewHolder.shimmersPool.values) {
                    fork.stop()
                }
            }

            14 -> {
                (owner as CustomBrickLifecycleController).onViewDetachedFromWindow()
            }

            // Ids 12, 13, 15, 19, 21 and 23 act only on attach.
            12, 13, 15 -> {}
            // Kind 20 (the centering controller's detach) is cut: no file creates it (now CenteringDetachListener).
            19, 21, 23 -> {}
            else -> {
                val smartcameraLogger2 = (owner as SmartCameraScreenTranslateModeController).smartcameraLogger
                // The finish event is reported before the session pauses, the reverse of the
                // attach order.
                smartcameraLogger2.reportEvent("IMAGE_SEARCH_SMART_FINISH")
                val baseReporter2 = smartcameraLogger2.analytics.baseReporter
                if (baseReporter2 is SessionAwareBaseReporter) {
                    baseReporter2.pauseSession()
                }
            }
        }
    }
}
