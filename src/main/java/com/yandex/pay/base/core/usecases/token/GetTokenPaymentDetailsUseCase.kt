/*
 * Builds the payment details for one token payment with the chosen card. It validates the payment
 * sheet with the session token, current merchant data and token data, then records which billing
 * contacts are required. It then assembles TokenDetails with optional cashback and stores the
 * success in the cart info repository. Any throwable along the way is reported to metrica and
 * returned as an Error response instead of being rethrown.
 */
package com.yandex.pay.base.core.usecases.token

import com.yandex.pay.base.metrica.events.`EventBillingContact$Edited`
import com.yandex.pay.base.core.models.paytoken.`TokenDetailsResponse$Error`
import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.CashbackBatch
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.paytoken.TokenCashbackParams
import com.yandex.pay.base.core.models.paytoken.TokenDetails
import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.core.models.paytoken.ValidatePaymentSheetParams
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase
import com.yandex.pay.base.core.usecases.network.paytoken.ValidatePaymentSheetUseCase
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.session.MerchantOrigin
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.update

internal class GetTokenPaymentDetailsUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val metrica: Metrica,
    private val baseConfigRepository: BaseConfigRepositoryImpl,
    private val merchantOrigin: MerchantOrigin?,
    private val tokenData: TokenData,
    private val requiredFieldsRepository: RequiredFieldsRepositoryImpl,
    private val validatePaymentSheetUseCase: ValidatePaymentSheetUseCase,
    private val getCashbackBatchUseCase: RefreshContactsUseCase,
    private val cartInfoRepository: CartInfoRepositoryImpl,
) : UseCase<UserCard, TokenDetailsResponse>(dispatchers.io) {

    override suspend fun run(params: UserCard): TokenDetailsResponse {
        return try {
            // getOrThrow turns a failed validation into an exception, so the catch below handles
            // it and none of the later steps run, leaving required fields and cart info unchanged.
            validatePaymentSheetUseCase
                .execute(
                    ValidatePaymentSheetParams(
                        sessionToken = merchantOrigin?.value,
                        merchantData = baseConfigRepository.getCurrentMerchantData(),
                        data = tokenData
                    )
                )
                .getOrThrow()

            reduceRequiredFields(tokenData)

            // Merchant data is read from the repository again here, once for the cashback request
            // and once for the details themselves.
            val tokenDetails = TokenDetails(
                data = tokenData,
                card = params,
                cashback = getCashbackOrNull(params, baseConfigRepository.getCurrentMerchantData(), tokenData),
                merchantData = baseConfigRepository.getCurrentMerchantData()
            )

            // Cart info is updated only on this success path; on error it keeps whatever
            // tokenDetails it held before.
            TokenDetailsResponse
                .Success(tokenDetails)
                .also { details ->
                    cartInfoRepository.reduce { copy(tokenDetails = details) }
                }

        } catch (e: Throwable) {
            // The exception is reported with a fixed message before being wrapped, so callers get
            // a value and must check for the Error case.
            metrica.reportException(e, "Get token payment details failed!")

            `TokenDetailsResponse$Error`(e)
        }
    }

    /**
     * Yields null when the cashback use case yields null; otherwise returns a copy of the batch
     * built with a copy of its isPlusUser value.
     */
    private suspend fun getCashbackOrNull(
        card: UserCard,
        merchantData: MerchantData?,
        tokenData: TokenData
    ): CashbackBatch? {
        return getCashbackBatchUseCase
            .execute(
                TokenCashbackParams(
                    currentCard = card,
                    merchantData = merchantData,
                    tokenData = tokenData
                )
            )
            ?.let { batch -> batch.copy(isPlusUser = batch.isPlusUser.copy()) }
    }

    private fun reduceRequiredFields(data: TokenData) {
        // A missing requiredFields, billingContact or email flag counts as false.
        val requiredBillingContact = data.requiredFields?.billingContact?.email ?: false
        // Only EMAIL can be added, so the list is either empty or holds EMAIL alone; the event
        // below then always sends email true and phone false.
        val resultContactsNeeded = listOfNotNull(if (requiredBillingContact) Field.EMAIL else null)

        if (resultContactsNeeded.isNotEmpty()) {
            val sendEmail = resultContactsNeeded.contains(Field.EMAIL)
            val sendPhone = resultContactsNeeded.contains(Field.PHONE)
            metrica.send(
                `EventBillingContact$Edited`(
                    phone = sendPhone,
                    email = sendEmail,
                )
            )
        }
        // Replaces the required contacts even when the list is empty, but keeps the current
        // shippingFields unchanged.
        requiredFieldsRepository.mBlockId.update { current ->
            RequiredFields(
                resultContactsNeeded,
                shippingFields = current.shippingFields
            )
        }
    }
}
