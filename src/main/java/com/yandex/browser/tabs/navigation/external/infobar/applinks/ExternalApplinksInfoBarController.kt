package com.yandex.browser.tabs.navigation.external.infobar.applinks

import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.navigation.external.ExternalNavigationStorage
import java.util.UUID
import org.chromium.components.infobars.InfoBar
import ru.yandex.searchplugin.onboarding.DisablePopupsHelper

/**
 * Offers to open an external app for the navigation kept in [externalNavigationStorage]. The tab
 * observer schedules the info bar [infoBarDelayMs] after the next committed page of the parent or
 * active tab; tab and activation events dismiss it. showInfoBar (MergedTabObserver, after a
 * navigation) is in no file: blocked.
 */
class ExternalApplinksInfoBarController(
    @JvmField val externalNavigationStorage: ExternalNavigationStorage,
    @JvmField val disablePopupsHelper: DisablePopupsHelper,
    @JvmField val activityHandler: ActivityHandler,
    @JvmField val infoBarDelayMs: Long,
) {
    @JvmField
    var activeTab: ChromiumTab? = null

    @JvmField
    var activeTabId: UUID? = null

    @JvmField
    var parentTabId: UUID? = null

    /** The pending show, while one is scheduled. */
    @JvmField
    var infoBarScheduler: Runnable? = null

    @JvmField
    var currentInfoBar: InfoBar? = null

    /** Cancels a scheduled info bar and dismisses the shown one; a second call does nothing. */
    fun maybeDismissInfoBar() {
        infoBarScheduler?.let { activityHandler.handler.removeCallbacks(it) }
        infoBarScheduler = null
        currentInfoBar?.dismissJavaOnlyInfoBar()
        currentInfoBar = null
    }
}
