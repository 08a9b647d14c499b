package com.yandex.auth.authenticator.otp

/**
 * Класс, содержащий значения одноразового пароля
 */
public data class OneTimePassword internal constructor(internal val value: String) {
    /**
     * Overrides the data-class form so only the digits are returned.
     */
    override fun toString(): String = value
}
