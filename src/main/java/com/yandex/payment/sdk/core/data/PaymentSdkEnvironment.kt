package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Backend environment the payment kit talks to; the testing backend is the debug one. */
@Parcelize
enum class PaymentSdkEnvironment(@JvmField val isDebug: Boolean) : Parcelable {
    PRODUCTION(false),
    TESTING(true),
}
