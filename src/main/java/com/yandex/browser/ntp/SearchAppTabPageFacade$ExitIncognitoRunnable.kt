package com.yandex.browser.ntp

import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.lib.tab.params.group.TabGroupId

/**
 * Activates the exit from incognito mode for a tab group. Moved, body unchanged, out of
 * PopupWindow$2$$ExternalSyntheticLambda0 (kind 14).
 */
class `SearchAppTabPageFacade$ExitIncognitoRunnable`(private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        val facade = first as SearchAppTabPageFacade
        // The group id may be null and is passed on as is.
        val groupId = second as TabGroupId?
        facade.mActivator.activate(ActivationEntry.EXIT_INCOGNITO_MODE, groupId)
    }
}
