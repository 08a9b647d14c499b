/*
 * Converts environments, uids and account filters from the browser's types to passport's, and
 * environments back. The back direction compares integer codes, so any PassportEnvironment
 * instance with a testing code maps to TESTING, not only the constants themselves.
 */
package com.yandex.auth.browser.impl.account

import com.yandex.auth.browser.api.account.AccountEnvironment
import com.yandex.auth.browser.api.account.AccountFilter
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.internal.entities.Filter

/** Turns the browser's account values into passport's. */
object PassportAccountInternalUtils {
    @JvmStatic
    fun toExternal(environment: AccountEnvironment): PassportEnvironmentImpl = when (environment) {
        AccountEnvironment.PRODUCTION -> PassportEnvironmentImpl.PRODUCTION
        AccountEnvironment.TESTING -> PassportEnvironmentImpl.TESTING
    }

    @JvmStatic
    fun toExternal(uid: AccountUid): PassportUid = PassportUidImpl(toExternal(uid.environment), uid.value)

    @JvmStatic
    fun toExternal(filter: AccountFilter): Filter =
        Filter.Builder().setPrimaryEnvironment(toExternal(filter.environment)).build()

    /** Testing environments (team or not) map to TESTING, every other to PRODUCTION. */
    @JvmStatic
    fun toInternal(environment: PassportEnvironment): AccountEnvironment =
        if (environment.integer == PassportEnvironmentImpl.TESTING.integer ||
            environment.integer == PassportEnvironmentImpl.TEAM_TESTING.integer
        ) {
            AccountEnvironment.TESTING
        } else {
            AccountEnvironment.PRODUCTION
        }
}
