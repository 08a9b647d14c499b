package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Public error of the payment kit. errorSource and errorEvenSource are the codes that
 * YPay.from gives (1 is internal); cancelReason is 0 unless the user cancelled.
 */
@Parcelize
class PaymentKitError(
    val errorSource: Int,
    val errorEvenSource: Int,
    val cancelReason: Int,
    val code: Int?,
    val status: String?,
    override val message: String?,
) : Exception(message), Parcelable {

    enum class Kind { INTERNAL, NETWORK, BAD_REQUEST, CALLER }

    /** What the error is about: internal (source 1), the network (2), a request (3), else the caller. */
    val kind: Kind
        get() = when (errorSource) {
            1 -> Kind.INTERNAL
            2 -> Kind.NETWORK
            3 -> Kind.BAD_REQUEST
            else -> Kind.CALLER
        }

    override fun toString(): String =
        "PaymentKitError(kind=$kind, source=$errorSource, trigger=$errorEvenSource, code=$code, status=$status, message=$message)"
}
