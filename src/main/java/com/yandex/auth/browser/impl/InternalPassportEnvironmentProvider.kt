/*
 * Chooses between the Passport testing and production environments once, at construction, based on
 * PassportConfig.isTestEnvEnabled(). The choice is exposed as a Passport library environment, an
 * AccountEnvironment and a subdomain string.
 */
package com.yandex.auth.browser.impl

import com.yandex.auth.browser.api.PassportConfig
import com.yandex.auth.browser.api.PassportEnvironmentProvider
import com.yandex.auth.browser.api.account.AccountEnvironment
import com.yandex.passport.api.Passport
import com.yandex.passport.api.PassportEnvironment

internal class InternalPassportEnvironmentProvider(
    passportConfig: PassportConfig,
) : PassportEnvironmentProvider {

    val passportEnvironment: PassportEnvironment
    override val environment: AccountEnvironment
    override val environmentSubdomain: String

    /**
     * All three values are assigned together in one branch, so they always describe the same
     * environment, and the choice stays fixed for the object's lifetime.
     */
    init {
        if (passportConfig.isTestEnvEnabled()) {
            passportEnvironment = Passport.PASSPORT_ENVIRONMENT_TESTING
            environment = AccountEnvironment.TESTING
            environmentSubdomain = "passport-test"
        } else {
            passportEnvironment = Passport.PASSPORT_ENVIRONMENT_PRODUCTION
            environment = AccountEnvironment.PRODUCTION
            environmentSubdomain = "passport"
        }
    }
}
