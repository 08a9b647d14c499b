package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.extensions.splitValue
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.otp.TimeBasedPassword
import com.yandex.auth.authenticator.ui.items.TimeBasedPasswordUiItem

/**
 * Shows a time based password split and in capitals, like a counter based one, with the seconds it
 * has left out of its account's period.
 */
object TimeBasedPasswordUiItemTransformer : Transformer<Pair<TimeBasedPassword, Account>, TimeBasedPasswordUiItem> {
    override fun transform(input: Pair<TimeBasedPassword, Account>): TimeBasedPasswordUiItem {
        val (password, account) = input
        val period = (account.secret.otpAlgorithm as? OtpAlgorithm.Totp)?.period ?: OtpAlgorithm.DEFAULT_COUNTER_UPDATE_PERIOD
        return TimeBasedPasswordUiItem(
            password = password.value.splitValue().uppercase(),
            timeLeft = password.validFor.seconds.toInt(),
            timeMax = period.seconds.toInt(),
        )
    }
}
