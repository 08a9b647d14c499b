package com.yandex.auth.browser.api.account

/** How passport shows the list of accounts to choose from. */
enum class AccountListShowMode {
    FULLSCREEN,
    BOTTOM_SHEET,
}
