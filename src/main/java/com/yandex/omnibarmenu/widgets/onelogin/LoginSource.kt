/*
 * Maps each place a login can start from to a function that writes its source label and transition
 * values onto the given LoadUriParams, then returns that same mutated object.
 */
package com.yandex.omnibarmenu.widgets.onelogin

import com.yandex.browser.lib.tab.params.LoadUriParams

internal enum class LoginSource(@JvmField val withSource: (LoadUriParams) -> LoadUriParams) {
    MENU_WIDGET({
        it.apply {
            mSource = "menu_login"
            // The OR keeps transition bits already set, while the source and extended transition
            // are overwritten.
            mTransitionType = mTransitionType or 0xd00
            mExtendedTransition = 8192
        }
    }),
    MENU_AVATAR({
        it.apply {
            mSource = "menu_login"
            mTransitionType = mTransitionType or 0xd00
            mExtendedTransition = 8192
        }
    }),
    /**
     * Differs from the other entries in both source label and extended transition value.
     */
    NTP_AVATAR({
        it.apply {
            mSource = "ntp plus avatar"
            mTransitionType = mTransitionType or 0xd00
            mExtendedTransition = 11264
        }
    }),
    PROFILE_DEEPLINK({
        it.apply {
            mSource = "deeplink.profile_login"
            mTransitionType = mTransitionType or 0xd00
            mExtendedTransition = 8192
        }
    })
}
