package com.yandex.browser.tabs

import java.util.UUID
import org.chromium.content_public.browser.WebContents

/**
 * The persistent id of the tab that shows given web contents (moved out of NetworkModule's
 * companion, body unchanged).
 */
object ChromiumTabUuid {
    @JvmStatic
    fun getUuid(
        contents: WebContents,
    ): UUID? {
        var result: UUID? = null
        // This returns null when the contents are destroyed, when there is no tab, or when the
        // tab has no persistent info.
        if (!contents.isDestroyed()) {
            val tab: ChromiumTab? = ChromiumTab.fromWebContents(contents)
            if (tab != null) {
                var tabInfo = tab.mPersistentTabInfo
                if (tabInfo != null) {
                    result = tabInfo.id
                }
            }
        }
        return result
    }
}
