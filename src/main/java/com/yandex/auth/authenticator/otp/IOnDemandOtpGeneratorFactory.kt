/*
 * Builds on-demand generators from an account, from an account with a caller-supplied clock, or
 * from a Yandex account version alone.
 */
package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.timer.IClock

interface IOnDemandOtpGeneratorFactory {
    operator fun invoke(account: Account): IOnDemandOtpGenerator
    operator fun invoke(account: Account, clock: IClock): IOnDemandOtpGenerator
    operator fun invoke(version: Account.Yandex.Version): IOnDemandOtpGenerator
}
