package com.yandex.payment.common.select

/** What the user entered on the select screen; a null [email] means none was entered. */
data class UserInput(val email: String? = null)
