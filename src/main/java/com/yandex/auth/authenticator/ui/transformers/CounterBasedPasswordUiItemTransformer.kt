/*
 * Formats a counter-based one-time password for display: the value is passed through splitValue
 * and then uppercased, and the counter's raw value is carried alongside.
 */
package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.extensions.splitValue
import com.yandex.auth.authenticator.otp.CounterBasedPassword
import com.yandex.auth.authenticator.ui.items.CounterBasedPasswordUiItem

object CounterBasedPasswordUiItemTransformer : Transformer<CounterBasedPassword, CounterBasedPasswordUiItem> {
    override fun transform(input: CounterBasedPassword): CounterBasedPasswordUiItem {
        val passwordValue = input.value
            .splitValue()
            .uppercase()
        return CounterBasedPasswordUiItem(
            password = passwordValue,
            counterValue = input.counter.value
        )
    }
}
