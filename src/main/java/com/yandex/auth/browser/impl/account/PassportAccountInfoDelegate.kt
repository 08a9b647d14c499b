/*
 * Adapts passport's account to the browser's account interface. Every property forwards to the
 * wrapped account, and only the uid and the account kind are converted on the way. For the kind,
 * valueOf throws IllegalArgumentException if passport reports a name the browser enum lacks.
 */
package com.yandex.auth.browser.impl.account

import android.accounts.Account
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportAccountInfoType
import com.yandex.passport.api.PassportAccount

/** Shows passport's account as the browser's; each value is read from the account when asked. */
internal class PassportAccountInfoDelegate(private val account: PassportAccount) : PassportAccountInfo {
    /**
     * Each read builds a new AccountUid from passport's uid, with the environment mapped to
     * TESTING or PRODUCTION.
     */
    override val uid: AccountUid
        get() = InternalAccountUidFactory.create(account.uid)

    /** The kinds share their names in both libraries. */
    override val accountType: PassportAccountInfoType
        get() = PassportAccountInfoType.valueOf(account.accountType.name)

    override val primaryDisplayName: String
        get() = account.primaryDisplayName

    override val secondaryDisplayName: String?
        get() = account.secondaryDisplayName

    override val machineReadableLogin: String?
        get() = account.machineReadableLogin

    override val nativeDefaultEmail: String?
        get() = account.nativeDefaultEmail

    override val firstName: String?
        get() = account.firstName

    override val lastName: String?
        get() = account.lastName

    override val hasPlus: Boolean
        get() = account.hasPlus

    override val isStaff: Boolean
        get() = account.isStaff

    override val isAvatarEmpty: Boolean
        get() = account.isAvatarEmpty

    override val avatarUrl: String?
        get() = account.avatarUrl

    override val androidAccount: Account
        get() = account.androidAccount

    override val isAuthorized: Boolean
        get() = account.isAuthorized

    override val is2faEnabled: Boolean
        get() = account.is2faEnabled

    override val isBrowserAccount: Boolean
        get() = account.isBrowserAccount
}
