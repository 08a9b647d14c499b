/*
 * Coordinates rating prompts for tabs. The constructor registers a page reload listener of kind 0
 * and a tab observer, both owned by this controller. When tab dependencies are created, it checks
 * eligibility and, if Google Play services are present, starts the Play In-App Review request,
 * whose result goes to a callback object. Rating popups are kept in a sparse array keyed by tab
 * id. A reload closes the popup of the tab owning the current info bar container and drops its
 * entry.
 */
package com.yandex.browser.rating

import androidx.tracing.TraceApp
import android.app.Activity
import com.yandex.browser.navigation.`PageReloadDispatcher$PageReloadListener`
import android.content.Context
import android.util.SparseArray
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.bootstrap.TabDependenciesCreate
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.navigation.PageReloadDispatcher
import com.yandex.browser.notifications.NotificationsController
import com.yandex.browser.notifications.phone.PhoneNotificationsController
import com.yandex.browser.omnibar.bars.findinpage.FindInPageCloseController
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.tabs.TabsEventDispatcher
import org.chromium.chrome.browser.infobar.BaseInfoBarContainer
import yads.RateUsPopupControllerHelper

/**
 * Manages showing of Rate Us popups in tabs.
 * Popups are kept per tab id; reloading the page closes the popup of the
 * current tab.
 */
class RateUsController(
    val mPopupControllerHelper: RateUsPopupControllerHelper,
    mNotificationController: PhoneNotificationsController,
    val mCheckHelper: RateUsCheckHelper,
    mReloadDispatcher: PageReloadDispatcher,
    mTabsEventDispatcher: TabsEventDispatcher,
    val mFeedbackHelper: FeedbackHelperImpl,
    val mInAppReviewController: InAppReviewController,
    val mRateUsInfoBarLayout: RateUsInfoBarLayout,
    val mRateUsFeedbackInfoBarLayout: RateUsFeedbackInfoBarLayout,
) : TabDependenciesCreate {
    /**
     * A shared listener class built with kind 14 and this controller as owner.
     */
    val mDismissListener = PushTokenHistograms(this, 14)
    /**
     * Maps a tab id to at most one popup; the reload listener is the only code here that removes
     * entries.
     */
    val mPopups = SparseArray<UserFeedbackPopup?>()
    /**
     * Kept as the general NotificationsController type; only getInfoBarContainer is used from it.
     */
    val mNotificationController: NotificationsController = mNotificationController

    init {
        // Class id 0 picks the Rate Us branch in the shared reload listener class. Any other id runs
        // a different owner's code, and the cast of this controller fails.
        mReloadDispatcher.mReloadListeners.addObserver(PageReloadListener(this, 0))
        mTabsEventDispatcher.addObserver(`RateUsController$TabObserver`(this))
    }

    override fun onTabDependenciesCreate() {
        // The always_show_rate_us preference forces the review request; because of short-circuit
        // evaluation, canShowRateUs is not called when the preference is true.
        if (CommonPreferences.getBoolean("always_show_rate_us", false) ||
            mCheckHelper.canShowRateUs()
        ) {
            val inAppReviewController = mInAppReviewController
            val activity: Activity = inAppReviewController.activity
            // Without Play services nothing is requested and reviewManager keeps whatever value it
            // had.
            if (TraceApp.getAreGooglePlayServicesAvailable(activity)) {
                // Falls back to the activity itself when its application context is null.
                val context: Context = activity.applicationContext ?: activity
                val reviewManager = ReviewManagerFactory.create(context)
                // The manager is stored before the request starts, so it is already set when the
                // completion callback of kind 0 runs.
                inAppReviewController.reviewManager = reviewManager
                @Suppress("UNCHECKED_CAST")
                reviewManager.requestReviewFlow()
                    .addOnCompleteListener(InAppReviewControllerCallback(inAppReviewController, 0) as OnCompleteListener<ReviewInfo>)
            }
        }
    }


    /**
     * Page reload listener shared by several owners; [classId] selects the
     * behaviour and [owner] is the object it acts on.
     */
    class PageReloadListener(
        val owner: Any,
        val classId: Int
    ): `PageReloadDispatcher$PageReloadListener` {
        override fun onPageReloadStarted() {
            when (classId) {
                0 -> {
                    val controller: RateUsController = owner as RateUsController
                    val infoBarContainer: BaseInfoBarContainer = controller.mNotificationController.getInfoBarContainer()
                    // The tab id comes from the current info bar container, so a reload closes
                    // only that tab's popup; other tabs keep theirs.
                    val tabId: Int = infoBarContainer.mTabId
                    val button = controller.mPopups.get(tabId)
                    // A tab with no popup makes the reload a no-op; removing the entry means a
                    // second reload finds nothing to close.
                    if (button != null) {
                        button.closeInfoBar()
                        controller.mPopups.remove(tabId)
                    }
                }

                else -> {
                    (owner as FindInPageCloseController).mFindInPageControllerProxy.close(7)
                }
            }
        }
    }
}
