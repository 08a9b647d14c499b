package com.yandex.payment.sdk.ui.common

import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.NspkBankApp
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.impl.PaymentApiImpl
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter
import io.ktor.http.getPaymentMethod

// Moved whole from androidx.pdf.util.ZoomUtilsApp, the merged class it stood in; its callback
// class, PaymentApiExtensionsKt$provideExternalSbpResources$2, names this file's facade.

fun provideExternalSbpResources(
    paymentApi: PaymentApi,
    externalSbpApps: ArrayList<SelectPaymentAdapter.PaymentSdkData>,
    result: Result<List<SelectPaymentAdapter.PaymentSdkData>, PaymentKitError>,
) {
    var sbpIndex = -1
    for (i in externalSbpApps.indices) {
        val paymentMethod = externalSbpApps.get(i).getPaymentMethod()
        if (paymentMethod !is PaymentMethod.SbpToken) {
            continue
        }
        sbpIndex = i
        break
    }
    if (sbpIndex < 0) {
        result.onSuccess(externalSbpApps)
    }
    (paymentApi as PaymentApiImpl).getAllNspkBankApps(
        object : Result<List<NspkBankApp>, PaymentKitError> {
            override fun onSuccess(value: List<NspkBankApp>) {
                result.onSuccess(externalSbpApps)
            }

            override fun onFailure(error: PaymentKitError) {
                result.onFailure(error)
            }
        },
    )
}
