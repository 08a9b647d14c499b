package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Backend environment the payment kit talks to. */
@Parcelize
enum class PaymentSdkEnvironment : Parcelable {
    PRODUCTION,
    TESTING,
}
