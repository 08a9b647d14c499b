package com.yandex.auth.authenticator.ui.items

/**
 * UI model for time based password
 */
class TimeBasedPasswordUiItem internal constructor(val password: String,
                                                   val timeLeft: Int,
                                                   val timeMax: Int)
