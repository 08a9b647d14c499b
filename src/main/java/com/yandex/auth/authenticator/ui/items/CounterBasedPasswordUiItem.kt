/*
 * Holds a counter-based password to display together with its counter value.
 */
package com.yandex.auth.authenticator.ui.items

class CounterBasedPasswordUiItem(
    val password: String,
    val counterValue: Long,
)
