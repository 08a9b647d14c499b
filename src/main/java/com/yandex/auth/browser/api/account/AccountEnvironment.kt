package com.yandex.auth.browser.api.account

/** The passport installation that an account belongs to. */
enum class AccountEnvironment {
    PRODUCTION,
    TESTING,
}
