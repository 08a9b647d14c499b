/*
 * Models the outcomes of preloading: authorization needed, an already paid order, one of three
 * payment screens to open, or one of four fixed errors.
 */
package com.yandex.pay.presentation.features.splashflow.splash.model

import android.os.Parcelable
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.domain.usecases.paymentdetails.SuccessPaymentDetailsResponse
import kotlinx.parcelize.Parcelize

internal sealed interface PreloadingResult {
    data object NeedAuthorize : PreloadingResult
    data class AlreadyPaid(val successPaymentDetails: SuccessPaymentDetailsResponse) : PreloadingResult
    data object OpenBduiPayment : PreloadingResult
    /**
     * Unlike OpenNativePayment and OpenWebPayment, this outcome carries no data.
     */
    data class OpenNativePayment(val paymentDetailsResponse: PaymentDetailsResponse) : PreloadingResult
    data class OpenWebPayment(val paymentUrl: String) : PreloadingResult

    /**
     * Errors are results too; they also extend Throwable so they can be thrown, and Parcelable so
     * they fit in a Bundle.
     */
    sealed class Error(override val message: String) : Throwable(), Parcelable, PreloadingResult

    @Parcelize
    data object OrderExpiredError : Error("Order expired")

    @Parcelize
    data object DefaultCardError : Error("Default card state preloading error")

    @Parcelize
    data object UserDetailsError : Error("User details preloading error")

    @Parcelize
    data object OtherError : Error("Other error")
}
