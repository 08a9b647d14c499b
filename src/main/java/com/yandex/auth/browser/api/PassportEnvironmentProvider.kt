package com.yandex.auth.browser.api

import com.yandex.auth.browser.api.account.AccountEnvironment

/** The passport environment that the browser signs in to, and its subdomain. */
interface PassportEnvironmentProvider {
    val environment: AccountEnvironment
    val environmentSubdomain: String
}
