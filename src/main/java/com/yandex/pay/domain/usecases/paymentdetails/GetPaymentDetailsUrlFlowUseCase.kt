/*
 * Builds the payment details response for an order loaded by URL, and reports any failure as an
 * error value instead of throwing it. run loads the order, which stores its required fields and
 * may send a billing-contact event. It then computes cashback and split availability, updates the
 * cart info repository, and packs everything with the SBP and card flags into PaymentDetails.
 * Split availability comes from getSplitDetails: it requests plans for the cart total minus any
 * split discount, then checks the user's phone and the cached TFA challenge result. The base
 * UseCase gets the io dispatcher.
 */
package com.yandex.pay.domain.usecases.paymentdetails

import com.yandex.pay.base.metrica.events.`EventBillingContact$Edited`
import com.yandex.pay.data.remoteconfig.api.`RemoteConfig$SyncState$Finished`
import com.yandex.pay.base.core.models.paymentsheet.`PaymentDetailsResponse$Error`
import com.yandex.pay.base.core.models.paymentsheet.`PaymentDetailsResponse$Success`
import coil.util._FileSystems
import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cashback.CashbackBatch
import com.yandex.pay.base.core.models.cashback.CashbackOwner
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.discounts.Discounts
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.split.SplitPlansRequest
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.core.repositories.tfa.TfaCodeChallengeFailedCache
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.data.remoteconfig.api.models.SbpConfig
import com.yandex.pay.data.remoteconfig.api.models.TrialToggleFeatureConfig
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository
import com.yandex.pay.domain.usecases.cashback.GetCashbackBatchUseCase
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal class GetPaymentDetailsUrlFlowUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    holder: FeaturesFactoriesHolder,
    private val requiredFieldsRepository: RequiredFieldsRepositoryImpl,
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository,
    private val getCashbackBatchUseCase: GetCashbackBatchUseCase,
    private val splitMerchantDataRepository: SplitMerchantDataRepository,
    val baseConfigRepository: BaseConfigRepositoryImpl,
    private val cartInfoRepository: CartInfoRepositoryImpl,
    private val metrica: Metrica,
    private val getSplitPlansUseCase: GetSplitPlansUseCase,
    private val isUserPhoneAvailableUseCase: GetUserDetailsUseCase,
    private val remoteConfig: RemoteConfigImpl,
    private val tfaCodeChallengeFailedCache: TfaCodeChallengeFailedCache,
) : UseCase<UserPaymentMethod?, PaymentDetailsResponse>(dispatchers.io) {

    /**
     * The factory is looked up by the BankSdkFeatureImpl class key; the result is null when no
     * factory is registered or the created feature is not a BankSdkFeatureImpl.
     */
    private val bankSdkFeature =
        (holder.features[BankSdkFeatureImpl::class.java] as NfcFeatureFactory?)?.create() as? BankSdkFeatureImpl

    /**
     * params is the default payment method; it may be null, and it is passed unchanged to the
     * cashback request and to PaymentDetails.
     */
    override suspend fun run(params: UserPaymentMethod?): PaymentDetailsResponse {
        return try {
            // A missing order becomes an IllegalStateException here, which the catch below turns
            // into an Error response like any other failure.
            val orderByUrlDetails = getOrderDetails() ?: error("Got null instead of OrderByUrlDetails")

            val cartDetails = CartDetails(
                currencyCode = orderByUrlDetails.currencyCode,
                cart = orderByUrlDetails.cart,
            )

            // The merchant id is read from the current merchant data, the same source used again
            // for PaymentDetails.merchantData below.
            val cashbackOrNull = getCashbackOrNull(
                params,
                baseConfigRepository.getCurrentMerchantData().id,
                cartDetails,
            )

            // Any null link in this chain leaves discountMethod null, so split plans are then
            // requested for the full cart total and the cart is modified without a discount.
            val discountMethod = orderByUrlDetails.discounts?.discountMethods?.splitDiscount
            // Split details are fetched only when the order offers SPLIT; otherwise no plans or
            // user details are requested and the flow is Disabled.
            var splitAvailability = if (PaymentMethodType.SPLIT in orderByUrlDetails.availablePaymentMethods) {
                getSplitDetails(cartDetails, discountMethod)
            } else {
                PaymentFlowDetails.Split.Disabled
            }

            val sbpConfig: SbpConfig? = remoteConfig.synced { it.sbpConfig }

            // The cart info repository receives the same cart and split discount that were used
            // for the split request, so both see the same discounted state.
            cartInfoRepository.reduce { modifyCart(cartDetails, discountMethod) }

            // preselectedSplitPlan stays null when preselectedConstructor is not an integer or no
            // plan has that many months. sbp and newSbp share one rule:
            // SBP must be offered and sbpConfig must be enabled, and a null config counts as
            // disabled.
            val paymentDetails = PaymentDetails(
                orderId = orderByUrlDetails.orderId,
                checkoutOrderId = orderByUrlDetails.checkoutOrderId,
                cartDetails = cartDetails,
                defaultPaymentMethod = params,
                cashback = cashbackOrNull,
                merchantData = baseConfigRepository.getCurrentMerchantData(),
                paymentFlowsDetails = PaymentFlowDetails(
                    split = splitAvailability,
                    card = PaymentMethodType.CARD in orderByUrlDetails.availablePaymentMethods,
                    sbp = PaymentMethodType.SBP in orderByUrlDetails.availablePaymentMethods && sbpConfig?.isSbpFeatureEnabled == true,
                    newSbp = PaymentMethodType.SBP in orderByUrlDetails.availablePaymentMethods && sbpConfig?.isSbpFeatureEnabled == true
                ),
                discountDetails = orderByUrlDetails.discounts,
                isPrepayment= orderByUrlDetails.isPrepayment,
                preselectedSplitPlan = orderByUrlDetails.preselectedConstructor?.toIntOrNull()?.let { months ->
                    _FileSystems.getSplitPlans(splitAvailability)?.plans?.firstOrNull { it.months == months }
                }
            )
            // Reached only when every step above succeeded; any exception thrown along the way
            // skips it.
            `PaymentDetailsResponse$Success`(paymentDetails)
        } catch (e: Throwable) {
            // Every Throwable from any step is reported with one fixed message and then returned
            // inside Error, so callers always get a response value.
            metrica.reportException(e, "Get url payment details failed!")
            `PaymentDetailsResponse$Error`(e)
        }
    }

    /**
     * Besides returning the order, this records its required fields and may send a metrica event
     * as side effects.
     */
    private suspend fun getOrderDetails(): OrderByUrlDetails? {
        val orderByUrlDetails = orderByUrlDetailsRepository.getOrderByUrlDetails()

        // When the order or its requiredFields is null, nothing is sent or stored and the order,
        // possibly null, is returned as is.
        orderByUrlDetails?.requiredFields?.let { requiredUrlFields ->
            if (requiredUrlFields.billingFields.isNotEmpty()) {
                // Each flag is true when its field is among the billing fields; for example,
                // billingFields = [EMAIL] sends email = true, phone = false.
                metrica.send(
                    `EventBillingContact$Edited`(
                        email = Field.EMAIL in requiredUrlFields.billingFields,
                        phone = Field.PHONE in requiredUrlFields.billingFields,
                    )
                )
            }
            // The required fields are stored even when billingFields is empty; only the event
            // depends on that check.
            requiredFieldsRepository.mBlockId.update {
                requiredUrlFields
            }
        }

        return orderByUrlDetails
    }

    /**
     * Returns null when no cashback batch exists; otherwise returns the batch, possibly with
     * hasPlus forced on.
     */
    private suspend fun getCashbackOrNull(
        userPaymentMethod: UserPaymentMethod?,
        merchantId: MerchantId,
        cartDetails: CartDetails,
    ): CashbackBatch? {

        // The cashback request uses the full cart total, without the split discount that
        // getSplitDetails subtracts.
        val cashbackBatch = getCashbackBatchUseCase.execute(
            CashbackOwner(
                merchantId,
                userPaymentMethod,
                cartDetails.cart.total,
                cartDetails.currencyCode,
            )
        ) ?: return null

        // The toggle is built only after the remote config sync has finished; a missing configData
        // counts as false.
        val remoteConfigToggleAndTrialEnabled = if (remoteConfig.configSyncState.value == `RemoteConfig$SyncState$Finished`.INSTANCE) {
                TrialToggleFeatureConfig(
                remoteConfig.configData?.featureTrialAndToggle ?: false
                )
        } else {
            null
        }

        // An unfinished sync gives null here, which counts the same as a disabled toggle.
        val isTrialToggleEnabled = remoteConfigToggleAndTrialEnabled?.isEnabled == true

        // With the toggle enabled, the batch is returned as the use case produced it.
        if(isTrialToggleEnabled) {
            return cashbackBatch
        } else {
            // With the toggle disabled or the config not yet synced, a copy is returned with
            // hasPlus set to true; every other field is kept.
            return cashbackBatch.copy(
                isPlusUser = cashbackBatch.isPlusUser.copy(
                    hasPlus = true
                )
            )
        }
    }

    /**
     * The result is NoScoring, NoPhone or Available; Disabled is chosen only by the caller.
     */
    private suspend fun getSplitDetails(
        cartDetails: CartDetails,
        discountMethod: Discounts.DiscountMethod?
    ): PaymentFlowDetails.Split {
        if (bankSdkFeature != null) {
            // Reads the cached split info; the value itself is not used here.
            bankSdkFeature.splitInfoCacheStore.splitInfoRef.get()
        }
        val externalSplitInfoMerchantData = splitMerchantDataRepository.getSplitMerchantData()
        // The split discount amount is taken from the total through minusOrZero; for example, a
        // total of 1000 with a 200 discount requests plans for 800.
        val cartTotal = if (discountMethod != null) {
            cartDetails.cart.total.minusOrZero(discountMethod.cartItem.amount.raw)
        } else {
            cartDetails.cart.total
        }
        // getOrNull turns a failed request into null, so a failed request gives NoScoring instead
        // of failing the whole response.
        val splitPlans = getSplitPlansUseCase.execute(
            SplitPlansRequest(
                merchantId = baseConfigRepository.getCurrentMerchantData().id,
                orderAmount = cartTotal,
                currencyCode = cartDetails.currencyCode,
            )
        )
            .getOrNull()

        // User details are requested only when at least one plan exists.
        return if (splitPlans == null || splitPlans.plans.isEmpty()) {
            PaymentFlowDetails.Split.NoScoring
        } else {
            // Only the first emission of the user details flow is used; getOrThrow rethrows a
            // failed result, which reaches run's catch and produces an Error response.
            val userDetails = isUserPhoneAvailableUseCase.execute(Unit).map { it.getOrThrow() }.first()
            val hasPhone = userDetails.hasPhone
            val isTfaChallengeFailed = tfaCodeChallengeFailedCache.isTfaChallengeFailed.get()
            // A user who has a phone but whose cached TFA challenge failed still gets NoPhone, not
            // Available.
            if (hasPhone && !isTfaChallengeFailed) {
                PaymentFlowDetails.Split.Available(splitPlans)
            } else {
                PaymentFlowDetails.Split.NoPhone
            }
        }
    }
}
