/*
 * Builds the credit payment data passed to the bank SDK from the payment details fetched for a
 * card. run asks GetPaymentDetailsUrlFlowUseCase for those details, and only the success response
 * produces data; any other response yields null. On success it combines the split discounted order
 * sum and its currency, the card's trust id, the split merchant id from the repository, and the
 * checkout order id.
 */
package com.yandex.pay.domain.usecases.creditpayment

import com.yandex.pay.base.core.models.paymentsheet.`PaymentDetailsResponse$Success`
import com.galraro.cookies.domain.UseCase
import com.evraro.cookies.toBankSdkFeatureCurrencyCode
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase
import com.yandex.pay.feature.bank.sdk.api.models.payment.CreditPaymentData
import com.yandex.pay.feature.bank.sdk.api.models.payment.PurchaseSum
import com.yandex.pay.feature.bank.sdk.api.models.payment.SplitMerchantId
import com.yandex.pay.feature.bank.sdk.api.models.payment.TrustCardId

import java.util.Calendar

/**
 * Runs on the default dispatcher supplied by DefaultCoroutineDispatchers.
 */
internal class GetCreditDataUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val splitMerchantDataRepository: SplitMerchantDataRepository,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUrlFlowUseCase,
) : UseCase<UserCard?, CreditPaymentData?>(dispatchers.default) {
    override suspend fun run(data: UserCard?): CreditPaymentData? {
        // The nullable card goes to execute unchanged; every non-success response maps to null
        // rather than an exception.
        return when (val response = getPaymentDetailsUseCase.execute(data)) {
            is `PaymentDetailsResponse$Success` -> {
                // If the card, its trust id or the repository's split merchant data is null,
                // orEmpty puts an empty string into that id instead of failing.
                val paymentDetails = response.paymentDetails

                // The timestamp is read at call time, so every run carries its own timestamp.
                CreditPaymentData(
                    purchaseTimestamp = Calendar.getInstance().time,
                    purchaseSum = paymentDetails.extractSplitDiscountedOrderSum().let {
                        // The amount comes from extractSplitDiscountedOrderSum, and the currency
                        // code of the cart is converted with toBankSdkFeatureCurrencyCode.
                        PurchaseSum(
                            amount = it,
                            currency = paymentDetails.cartDetails.currencyCode.toBankSdkFeatureCurrencyCode()
                        )
                    },
                    trustCardId = TrustCardId(data?.trustCardId?.value.orEmpty()),
                    splitMerchantId = SplitMerchantId(splitMerchantDataRepository.getSplitMerchantData()?.id.orEmpty()),
                    checkoutOrderId = paymentDetails.checkoutOrderId.value
                )
            }
            else -> null
        }
    }
}
