/*
 * Maps the outcome of a payment call onto CvvConfirmViewModel's live data. A plain success moves
 * the screen to SuccessPay, and 3DS actions update the external view state. Challenge and browser
 * actions are ignored, and an SBP action throws. Failures become an Error state built from a title
 * and message resource pair. Values are set with `value =`, so both callbacks must run on the main
 * thread.
 */
package com.yandex.payment.divkit.cvv_confirm

import com.yandex.payment.common.select.ExternalViewState
import com.yandex.payment.sdk.core.data.AdditionalPaymentAction
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.yazeka.R

internal class FullPayResult(
    private val model: CvvConfirmViewModel
) : Result<AdditionalPaymentAction, PaymentKitError> {

    override fun onSuccess(item: AdditionalPaymentAction) {
        when (item) {
            is AdditionalPaymentAction.NONE -> {
                // Throws if the text provider has not been set yet.
                model.textProvider
                model.screenStateMutableLiveData.value = `CvvConfirmState$SuccessPay`()
            }

            is AdditionalPaymentAction.HIDE_CHALLENGE -> Unit
            is AdditionalPaymentAction.OPEN_IN_BROWSER -> Unit
            is AdditionalPaymentAction.SHOW_CHALLENGE -> Unit

            is AdditionalPaymentAction.SHOW_3DS_TRUSTED_URLS -> {
                model.externalViewStateLiveData.value =
                    ExternalViewState.Show3DSWithTrustedUrls(
                        item.url,
                        item.trustedUrls
                    )
            }

            // HIDE_3DS is matched by equality, not `is`, so it is compared as a single instance.
            AdditionalPaymentAction.HIDE_3DS -> {
                model.externalViewStateLiveData.value = ExternalViewState.Hide3DS
            }

            is AdditionalPaymentAction.SHOW_SBP_OR_WEB_BANK -> {
                // error() throws IllegalStateException.
                error("Sbp has its own fragment")
            }
        }
    }

    override fun onFailure(error: PaymentKitError) {
        // The `when` must stay exhaustive over the kinds; a NETWORK error, for example, yields the
        // internet error title with the "try now or later" message.
        val texts = when (error.kind) {
            PaymentKitError.Kind.NETWORK -> {
                R.string.paymentsdk_something_wrong_with_internet_error_title to
                        R.string.paymentsdk_try_now_or_later
            }

            PaymentKitError.Kind.BAD_REQUEST, PaymentKitError.Kind.INTERNAL, PaymentKitError.Kind.CALLER -> {
                R.string.paymentsdk_something_went_wrong to R.string.paymentsdk_try_now_or_later
            }
        }
        // The first resource id of the pair is passed first, then the second.
        model.screenStateMutableLiveData.value =
            `CvvConfirmState$Error`(texts.first, texts.second)
    }
}
