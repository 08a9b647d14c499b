package com.yandex.browser.tabs.navigation

import J.N
import android.net.Uri
import android.text.TextUtils
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.turboapps.TurboAppController
import org.chromium.chrome.browser.profiles.ProfileManager

// Moved from com.yandex.bricks.Hooks, body unchanged: only this package's tab navigation calls it.
fun findTurboAppTabToReplace(
    iterator: Iterator<BaseTabController>,
    containing: TurboAppController,
    url: String?,
): BaseTabController? {
    // Any of these conditions means no tab is replaced. isEmpty is checked first so Uri.parse
    // never gets null.
    val safeToReplaceTab = TextUtils.isEmpty(url) ||
        Uri.parse(url) == null ||
        !containing.mBrowserLoadingController.isBrowserProcessReady() ||
        N.MNZ0lwMm(ProfileManager.getLastUsedRegularProfile(), url)

    if (safeToReplaceTab) {
        return null
    }

    // Returns the first tab whose turbo app matches the url. The iterator is consumed up to
    // that tab.
    while (iterator.hasNext()) {
        val tabToReplace = iterator.next()

        if (TurboAppController.areTurboAppBaseUrlsSame(url, tabToReplace.turboAppId)) {
            return tabToReplace
        }
    }

    return null
}
