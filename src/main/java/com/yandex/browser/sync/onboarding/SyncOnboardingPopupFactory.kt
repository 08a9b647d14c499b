/*
 * Decides whether the sync onboarding popup may be shown and records that it was shown.
 * isPopupSuppressed applies hard blocks first: a signed-in user, the tutorial flag, or too few
 * starts. It then applies a cooldown from the last-shown timestamp, measured in days from remote
 * config. onPopupShown marks the popup in the shared shown-state and suppresses further sync
 * suggestions.
 */
package com.yandex.browser.sync.onboarding

import android.accounts.Account
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.onboarding.DefaultPopupsShownState
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.yatagan.Lazy
import com.yandex.browser.sync.SyncSuppressHelperImpl
import com.yandex.browser.utils.InstallationStateMonitor
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import java.util.concurrent.TimeUnit
import org.chromium.components.signin.ChromeSigninController

class SyncOnboardingPopupFactory(
    internal val syncPopup: Lazy<*>,
    private val popupsShownState: DefaultPopupsShownState,
    private val syncSuppressHelper: DoubleCheck,
    commonPreferences: CommonPreferencesWrapperImpl,
    private val installationStateMonitor: InstallationStateMonitor,
    fabPopupLayout: FabPopupLayout,
) {
    fun onPopupShown() {
        // Recorded through the static setter under the key "SyncOnboardingPopup", not through the
        // injected instance.
        DefaultPopupsShownState.setPopupShown("SyncOnboardingPopup")
        (syncSuppressHelper.get() as SyncSuppressHelperImpl).suppressSyncSuggestions()
    }

    // True while the sync onboarding popup must not be shown.
    fun isPopupSuppressed(): Boolean {
        val signedInUser: Account? = ChromeSigninController.getSignedInUser()
        // Any one condition blocks the popup. A start count of 0 or 1 since the last checkpoint
        // blocks it.
        if (signedInUser != null ||
            CommonPreferences.getBoolean("sync_tutorial_was_shown", false) ||
            installationStateMonitor.getStartCountFromLastCheckPoint() <= 1
        ) {
            return true
        }
        // A missing (-1) or non-positive timestamp means the popup was never shown, so it is
        // allowed.
        val lastShown = CommonPreferences.getLong("TotalSyncPopupPreferences.LAST_SHOWN_TIMESTAMP", -1L)
            .takeIf { it > 0L } ?: return false
        // With delay_total_sync_days = 3 (259,200,000 ms), a popup shown 2 days ago is still
        // suppressed, and one shown 4 days ago is not. A clock set back gives a negative elapsed
        // time, which suppresses the popup.
        val elapsed = System.currentTimeMillis() - lastShown
        val delayDays = ConfigCore.getLongParam(Features.SYNC_POPUP_ONBOARDING, "delay_total_sync_days")
        return elapsed < TimeUnit.DAYS.toMillis(delayDays)
    }
}
