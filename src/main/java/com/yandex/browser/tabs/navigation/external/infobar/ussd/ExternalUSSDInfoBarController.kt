package com.yandex.browser.tabs.navigation.external.infobar.ussd

import org.chromium.components.infobars.InfoBar

/**
 * Holds the info bar that offers to dial the USSD code kept in ExternalUSSDNavigationStorage; tab
 * and activation events dismiss it.
 */
class ExternalUSSDInfoBarController {
    @JvmField
    var currentInfoBar: InfoBar? = null

    /** Dismisses the shown info bar; a second call does nothing. */
    fun maybeDismissInfoBar() {
        currentInfoBar?.dismissJavaOnlyInfoBar()
        currentInfoBar = null
    }
}
