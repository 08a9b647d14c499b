/*
 * Shows the sticky pay button popup from a fixed layout and starts its Lottie animation once the
 * view inflates. On dismissal it reports how the popup was closed, records in preferences that it
 * was shown, and completes the caller's job.
 */
package com.yandex.browser.lib.pay.stickybutton

import com.airbnb.lottie.LottieAnimationView
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.popup.BasePopup
import com.yandex.browser.popup.PopupViewControllerFactory
import com.yandex.browser.popup.PopupViewParams
import com.yandex.yazeka.R

import javax.inject.Inject

import kotlinx.coroutines.CompletableJob

class PayStickyButtonPopup @Inject constructor(
    controllerFactory: PopupViewControllerFactory,
    activator: Activator,
    val reporter: PayStickyButtonReporter
) : BasePopup(
    controllerFactory, activator,
    PopupViewParams(
        R.layout.bro_pay_sticky_button_popup, -1, -1, -1, -1, R.style.SentryPopupAnimation,
        1, false, true, null, null
    )
) {

    /**
     * Must be assigned before the popup is dismissed, because onDismissed reads it and a lateinit
     * read before assignment throws.
     */
    lateinit var sessionId: String
    /**
     * Completed in onDismissed, so anyone waiting on it resumes only after the popup closes. It
     * too must be set before dismissal.
     */
    lateinit var showPopupJob: CompletableJob

    init {
        val controller = viewControllerLazy
        controller.setOnInflateListener { _, _ ->
            controller.withView<LottieAnimationView> { animationView ->
                animationView.playAnimation()
            }
        }
    }

    override fun onDismissed(reason: Int, dissmissedViewId: String?) {
        // Reasons: 0 - cross, 1 - back, 2 - button, 3 - outbound tap.
        when (reason) {
            2 -> reporter.reportPopupClosed(
                "button pressed",
                sessionId
            )
            3 -> reporter.reportPopupClosed(
                "outbound tap",
                sessionId
            )
            0 -> reporter.reportPopupClosed(
                "cross pressed",
                sessionId
            )
            1 -> reporter.reportPopupClosed(
                "back pressed",
                sessionId
            )
        }
        // Set for every reason, including codes outside 0–3, which report nothing.
        CommonPreferences.setBoolean(
            "pay_sticky_button_popup_shown",
            true
        )
        showPopupJob.complete()
    }
}
