package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser

/**
 * The entries of the profile menu: the account's mail, its plus subscription and the account list.
 */
enum class ProfileMenuItemType {
    EMAIL,
    PLUS,
    ACCOUNTS,
}
