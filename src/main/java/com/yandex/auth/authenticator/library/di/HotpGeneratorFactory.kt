/*
 * Single-method factory mapping an Account to its HotpGenerator, callable as factory(account).
 */
package com.yandex.auth.authenticator.library.di

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.otp.HotpGenerator

fun interface HotpGeneratorFactory {
    operator fun invoke(account: Account): HotpGenerator
}
