package com.yandex.browser.profile.login.impl.auth

/**
 * The kinds of passport requests; the auth activity receives one by its name.
 */
enum class ProfileLoginPassportRequestType {
    AUTH,
    LOGOUT,
    DELETE_ACCOUNT,
    SET_CURRENT_ACCOUNT,
    RESET_CURRENT_ACCOUNT,
}
