package com.yandex.browser.tabs.navigation.external.infobar.applinks

/** The string resources of the external app links info bar: its title text and its accept button. */
interface ExternalApplinksInfoBarLayout {
    val positiveButton: Int

    val text: Int
}
