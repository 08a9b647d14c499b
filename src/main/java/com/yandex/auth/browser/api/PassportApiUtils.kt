package com.yandex.auth.browser.api

import com.yandex.auth.browser.api.account.AccountEnvironment

/** Helpers over passport's values as web pages name them. */
object PassportApiUtils {
    /** The testing passport serves from "passport-test"; every other subdomain is production. */
    @JvmStatic
    fun subDomainToEnvironment(subDomain: String?): AccountEnvironment =
        if (subDomain == "passport-test") AccountEnvironment.TESTING else AccountEnvironment.PRODUCTION
}
