package com.yandex.auth.browser.api.account

/** The passport installation that an account belongs to; value is passport's integer id of it. */
enum class AccountEnvironment(val value: Int) {
    PRODUCTION(1),
    TESTING(3),
}
