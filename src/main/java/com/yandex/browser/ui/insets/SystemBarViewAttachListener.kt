package com.yandex.browser.ui.insets

import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.yandex.alice.ui.accessibility.AliceAccessibilityDelegate
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.CashbackViewHolder
import com.yandex.browser.passman.unlock.DialogContentPositionController
import com.yandex.browser.popup.PopupViewController
import com.yandex.browser.popup.div.DivPopupUi
import com.yandex.browser.speech.alice.cloud.second.CustomBrickLifecycleController
import com.yandex.browser.tabgroups.history.HistoryFragment
import com.yandex.div.core.dagger.`Yatagan$DivKitComponent`
import com.yandex.div.core.view.OverridableOnPreDrawListener
import com.yandex.div.core.view2.AccessibilityListDelegate
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.div.core.view2.`DivVisibilityActionTracker$startTrackingViewsHierarchy$1`
import com.yandex.div.core.view2.divs.pager.DivPagerViewHolder
import com.yandex.div.core.widget.AdaptiveMaxLines
import com.yandex.divpro.core.ScreenControllerAction
import com.yandex.overlayview.OverlaySwipeViewController
import com.yandex.smartcamera.multiplatform.analytics.SessionAwareBaseReporter
import com.yandex.yazeka.R
import flex.utils.android.WindowInsetsProvider
import io.noties.markwon.image.ImageProps
import jason.statham.JasonCodeRunner
import kotlinx.coroutines.Job
import ru.yandex.searchplugin.translate.controllers.SmartCameraScreenTranslateModeController

/**
 * Attach-state listener shared by several owners; [classId] selects which owner's handling runs.
 */
class SystemBarViewAttachListener(val owner: Any, val classId: Int) :
    View.OnAttachStateChangeListener {
    /**
     * Each branch casts owner to the class its id was registered with, so a mismatched id throws
     * ClassCastException. Any id not listed, including values above 23, falls to else.
     */
    override fun onViewAttachedToWindow(view: View) {
        when (classId) {
            0 -> {
                val systemBarView = owner as SystemBarView
                // Removed before anything else so insets are applied on the first attach only.
                systemBarView.removeOnAttachStateChangeListener(this)
                // Null while the decor view has no insets yet; then nothing is applied here, and
                // later insets reach the view only through its own insets listener.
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

            // Ids 1, 2, 4-6, 9, 17, 20 and 22 act only on detach.
            1, 2 -> {}
            // Kinds 3 and 7 (copies of Compose's and Material's own accessibility listeners) are created
            // by no file: cut.
            4, 5, 6 -> {}
            8 -> {
                val aliceAccessibilityDelegate = owner as AliceAccessibilityDelegate
                // The observer comes from recyclerView, not from the attached view; detach case 8
                // removes from the same source.
                val viewTreeObserver = aliceAccessibilityDelegate.recyclerView.viewTreeObserver
                val onGlobalLayoutListener =
                    aliceAccessibilityDelegate.visibilityListener
                viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
            }

            9 -> {}
            10 -> {
                val cashbackViewHolder = owner as CashbackViewHolder
                // Shimmers run only while attached; detach case 10 stops every one in the pool.
                for (fork in cashbackViewHolder.shimmersPool.values) {
                    fork.start()
                }
            }

            11 -> (owner as DialogContentPositionController).updateDialogWindow()
            12 -> {
                val popupViewController = owner as PopupViewController
                // Deferred to the handler instead of run inside the callback; nothing is posted
                // when no show is pending.
                val showPopupRunnable = popupViewController.mShowPopupRunnable
                if (showPopupRunnable != null) {
                    popupViewController.mHandler.post(showPopupRunnable)
                }
            }

            13 -> {
                // One-shot: removed first so a later attach does not show the popup again.
                view.removeOnAttachStateChangeListener(this)
                val divPopupUi = owner as DivPopupUi
                val showPopupRunnable =
                    divPopupUi.showPopupRunnable
                if (showPopupRunnable != null) {
                    // needPostRunnable chooses between deferring to the handler and showing
                    // synchronously within this callback.
                    if (divPopupUi.needPostRunnable) {
                        divPopupUi.handler.post(showPopupRunnable)
                    } else {
                        showPopupRunnable.run()
                    }
                }
            }

            14 -> (owner as CustomBrickLifecycleController).onViewAttachedToWindow()
            15 -> (owner as HistoryFragment).update()
            16 -> {
                val accessibilityListDelegate = owner as AccessibilityListDelegate
                val viewTreeObserver2 = accessibilityListDelegate.recyclerView.viewTreeObserver
                val onGlobalLayoutListener2 =
                    accessibilityListDelegate.visibilityListener
                viewTreeObserver2.addOnGlobalLayoutListener(onGlobalLayoutListener2)
            }

            17 -> {}
            18 -> {
                val adaptiveMaxLines = owner as AdaptiveMaxLines
                // The null check keeps at most one pre-draw listener across repeated attaches;
                // detach case 18 removes it.
                if (adaptiveMaxLines.preDrawListener == null) {
                    val onPreDraw = ScreenControllerAction(adaptiveMaxLines, 4)
                    val listener: OverridableOnPreDrawListener =
                        OverridableOnPreDrawListener(
                            { onPreDraw.invoke() },
                            adaptiveMaxLines.drawingPassOverrideStrategy
                        )
                    adaptiveMaxLines.textView.getViewTreeObserver()
                        .addOnPreDrawListener(listener)
                    adaptiveMaxLines.preDrawListener = listener
                }
            }

            19 -> {
                val overlaySwipeViewController = owner as OverlaySwipeViewController
                // Params changed while detached are applied on the next attach, then cleared so
                // they apply once.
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
                // Seeds the value with the current root insets, which may be null, before any
                // dispatch arrives.
                val rootWindowInsets2 =
                    ViewCompat.getRootWindowInsets(view)
                windowInsetsProvider._value = rootWindowInsets2
                // This replaces any other insets listener on view and is not removed on detach.
                // Insets are returned unconsumed so children still receive them.
                ViewCompat.setOnApplyWindowInsetsListener(
                    view
                ) { _, windowInsets ->
                    windowInsetsProvider._value = windowInsets
                    windowInsets
                }
            }

            22 -> {}
            23 -> {
                (owner as JasonCodeRunner).updateDisplayStyle()
            }

            else -> {
                val smartcameraLogger = (owner as SmartCameraScreenTranslateModeController).smartcameraLogger
                val baseReporter = smartcameraLogger.analytics.baseReporter
                // The session resumes before the start event; on detach the finish event comes
                // before the pause, so both fall inside the session.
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
                // Removed before cancelling, so cancellation happens only once.
                view.removeOnAttachStateChangeListener(this)
                (owner as Job).cancel(null)
            }

            8 -> {
                val aliceAccessibilityDelegate: AliceAccessibilityDelegate = owner as AliceAccessibilityDelegate
                val viewTreeObserver3: ViewTreeObserver = aliceAccessibilityDelegate.recyclerView.viewTreeObserver
                val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
                    aliceAccessibilityDelegate.visibilityListener
                viewTreeObserver3.removeOnGlobalLayoutListener(onGlobalLayoutListener)
                // Item focus is cleared after the layout listener stops running.
                aliceAccessibilityDelegate.clearItemsFocus()
            }

            // Both owner and view are cast to Div2View; the listener is removed from owner.
            9 -> {
                (owner as Div2View).removeOnAttachStateChangeListener(this)
                val div2View = view as Div2View
                // 8 is View.GONE, so tryLogVisibility runs with the view already hidden.
                div2View.setVisibility(8)
                div2View.tryLogVisibility()
                div2View.`cancelTooltips$1`()
            }

            10 -> {
                val cashbackViewHolder: CashbackViewHolder = owner as CashbackViewHolder
                for (fork in cashbackViewHolder.shimmersPool.values) {
                    fork.stop()
                }
            }

            14 -> {
                (owner as CustomBrickLifecycleController).onViewDetachedFromWindow()
            }

            // Ids 11, 12, 13, 15, 19, 21 and 23 act only on attach.
            11, 12, 13, 15 -> {}
            16 -> {
                val accessibilityListDelegate: AccessibilityListDelegate = owner as AccessibilityListDelegate
                val viewTreeObserver4: ViewTreeObserver = accessibilityListDelegate.recyclerView.viewTreeObserver
                val onGlobalLayoutListener2: ViewTreeObserver.OnGlobalLayoutListener =
                    accessibilityListDelegate.visibilityListener
                viewTreeObserver4.removeOnGlobalLayoutListener(onGlobalLayoutListener2)
                accessibilityListDelegate.`clearItemsFocus$1`()
            }

            17 -> {
                val divPagerViewHolder: DivPagerViewHolder = owner as DivPagerViewHolder
                val bindingContext = divPagerViewHolder.parentContext
                val div2 = divPagerViewHolder.oldDiv
                // Skipped when no previous div is bound; otherwise views under view are tracked
                // against oldDiv.
                if (div2 != null) {
                    val tracker: DivVisibilityActionTracker =
                        (bindingContext.divView.div2Component as `Yatagan$DivKitComponent`.Div2ComponentImpl)
                            .cacheDivVisibilityActionTracker()
                    DivVisibilityActionTracker.trackViewsHierarchy(
                        bindingContext,
                        view,
                        div2,
                        `DivVisibilityActionTracker$startTrackingViewsHierarchy$1`(
                            tracker,
                            bindingContext,
                            0
                        )
                    )
                }
            }

            18 -> {
                (owner as AdaptiveMaxLines).removePreDrawListener()
            }

            // Kind 20 (the centering controller's detach) is cut: no file creates it (now CenteringDetachListener).
            19, 21, 23 -> {}
            22 -> {
                // Drawables are unscheduled before the scheduler tag on the view is cleared.
                ImageProps.unschedule(owner as TextView)
                view.removeOnAttachStateChangeListener(this)
                view.setTag(R.id.markwon_drawables_scheduler, null)
            }

            else -> {
                val smartcameraLogger2 = (owner as SmartCameraScreenTranslateModeController).smartcameraLogger
                // Finish is reported while the session is still active, then the session is
                // paused.
                smartcameraLogger2.reportEvent("IMAGE_SEARCH_SMART_FINISH")
                val baseReporter2 = smartcameraLogger2.analytics.baseReporter
                if (baseReporter2 is SessionAwareBaseReporter) {
                    baseReporter2.pauseSession()
                }
            }
        }
    }
}
