package com.yandex.auth.authenticator.models.rfc_otp_argument

/**
 * A value a one-time password is derived from (a counter or a time).
 */
interface RfcOtpValue
