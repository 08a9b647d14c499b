package com.yandex.payment.sdk.core.data

/** Until when the bank refuses to send another SMS code, as the backend gives it. */
data class SbpResendSmsTimeStamp(val denyUntilTS: String)
