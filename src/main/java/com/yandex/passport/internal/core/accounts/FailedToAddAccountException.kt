package com.yandex.passport.internal.core.accounts

/** Adding an account to the device's account store failed (DomikLoginHelper declares it; QrJsApiModule maps it). */
class FailedToAddAccountException : Exception()
