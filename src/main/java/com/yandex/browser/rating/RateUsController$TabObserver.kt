package com.yandex.browser.rating

import android.os.SystemClock
import com.yandex.browser.base.utils.preferences.CommonPreferences
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.url.GURL

/**
 * The tab observer of [RateUsController], moved out of AliceFileAttachmentsTabObserver (kind 0):
 * a finished page load may add the Rate Us popup to the tab's info bar container.
 */
class `RateUsController$TabObserver`(private val owner: RateUsController) : EmptyTabObserver() {
    override fun onPageLoadFinished(tab: Tab, url: GURL?) {
        val controller = owner as RateUsController
        // This is the same preference as in onTabDependenciesCreate. When it is set, both
        // the time gap and canShowRateUs are skipped.
        if (!CommonPreferences.getBoolean("always_show_rate_us", false)) {
            val popupControllerHelper = controller.mPopupControllerHelper
            // No popup within two minutes of the previous one.
            if (SystemClock.elapsedRealtime() - popupControllerHelper.lastPopupShownTime < 120000L ||
                !controller.mCheckHelper.canShowRateUs()
            ) {
                // elapsedRealtime keeps counting through sleep. A popup shown at 100000 ms
                // blocks new ones until 220000 ms.
                return
            }
        }
        val infoBarContainer = controller.mNotificationController.getInfoBarContainer()
        val tabId = infoBarContainer.mTabId
        val popups = controller.mPopups
        // The popup is reused per tab id, so repeated page loads never build a second one
        // for the same tab.
        var popup: UserFeedbackPopup? = popups.get(tabId)
        if (popup == null) {
            popup = UserFeedbackPopup(
                controller.mCheckHelper, controller.mFeedbackHelper,
                controller.mInAppReviewController, controller.mRateUsInfoBarLayout,
                controller.mRateUsFeedbackInfoBarLayout
            )
            popup.mListener = controller.mDismissListener
            popups.put(tabId, popup)
        }
        // This stops the same popup from being added again while it is still in the
        // container.
        if (!infoBarContainer.mInfoBars.contains(popup)) {
            infoBarContainer.addInfoBar(popup)
        }
    }
}
