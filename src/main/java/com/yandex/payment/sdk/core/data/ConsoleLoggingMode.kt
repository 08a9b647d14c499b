package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** When the payment kit logs its network traffic to the console. */
@Parcelize
enum class ConsoleLoggingMode : Parcelable {
    /** Logs against the testing backend only. */
    AUTOMATIC;

    fun isConsoleLoggingEnabled(environment: PaymentSdkEnvironment): Boolean =
        environment == PaymentSdkEnvironment.TESTING
}
