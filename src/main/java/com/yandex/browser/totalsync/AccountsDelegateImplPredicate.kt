/*
 * Matches a passport account only when its uid value equals the uid supplied at construction.
 */
package com.yandex.browser.totalsync

import com.yandex.auth.browser.api.account.PassportAccountInfo
import java.util.function.Predicate

class AccountsDelegateImplPredicate(@JvmField val uid: Long) : Predicate<PassportAccountInfo> {

    override fun test(account: PassportAccountInfo): Boolean {
        return account.uid.value == uid
    }
}
