/*
 * Single-method factory mapping an Account to its TotpGenerator, callable as factory(account).
 */
package com.yandex.auth.authenticator.library.di

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.otp.TotpGenerator

fun interface TotpGeneratorFactory {
    operator fun invoke(account: Account): TotpGenerator
}
