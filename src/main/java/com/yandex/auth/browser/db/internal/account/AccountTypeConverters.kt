/*
 * Turns the environment and account type of a row into integers and back, for the accounts table.
 */
package com.yandex.auth.browser.db.internal.account

import com.yandex.auth.browser.api.account.AccountEnvironment
import com.yandex.auth.browser.api.account.PassportAccountInfoType

/** The column converters of the accounts table. */
internal class AccountTypeConverters {
    fun fromAccountEnvironment(environment: AccountEnvironment): Int =
        AccountEnvironmentConverter.convertFrom(environment)

    /**
     * 1 reads as production and 3 or 4 as testing; any other value, such as 0, reads as
     * production.
     */
    fun toAccountEnvironment(value: Int): AccountEnvironment = AccountEnvironmentConverter.convertTo(value)

    /**
     * Stored as the position in the enum, so reordering its entries changes what stored rows mean.
     */
    fun fromAccountType(type: PassportAccountInfoType): Int = PassportAccountTypeConverter.convertFrom(type)

    /**
     * Unknown positions, such as 9 or -1, read as UNDEFINED.
     */
    fun toAccountType(value: Int): PassportAccountInfoType = PassportAccountTypeConverter.convertTo(value)
}
