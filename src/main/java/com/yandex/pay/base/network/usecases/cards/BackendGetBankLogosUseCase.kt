/*
 * Fetches one of three backend resources, chosen by classId, and converts the raw response into a
 * domain model. performRequest and transformResponse both branch on the same classId, so
 * transformResponse casts the response to the DTO type that the matching request branch returns.
 * The two switches must stay in step, and bankLogosConverter must have the type each branch casts
 * it to.
 */
package com.yandex.pay.base.network.usecases.cards

import com.yandex.iot.web.di.WebLinkModule
import com.yandex.iot.web.di.WebUiModule
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.BankLogoItem
import com.yandex.pay.base.core.models.cards.SbpTokenData
import com.yandex.pay.base.core.models.cards.UserPaymentMethodsData
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.core.mvi.usecases.SimpleBackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.models.BankLogoDto
import com.yandex.pay.core.network.models.UserPaymentMethodsDto
import com.yandex.pay.core.network.models.UserSettingsResponseDto
import com.yandex.pay.core.network.request.common.BankLogosRequest
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

// classId picks the backend call: 0 - bank logos, 1 - user payment methods, otherwise - user settings.
internal class BackendGetBankLogosUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    val bankLogosConverter: Any,
    val api: YPayApiImpl,
    val classId: Int
) : SimpleBackendUseCase<Any, Any>(dispatchers) {

    /**
     * Each branch returns the api call's Result directly, typed as Any.
     */
    override suspend fun performRequest(): Result<Any> = when (classId) {
        0 -> api.getBankLogos()
        1 -> api.getUserPaymentMethods(BankLogosRequest(4))
        else -> api.getUserSettings(BankLogosRequest(5))
    }

    override fun transformResponse(response: Any): Any = when (classId) {
        // The result keeps the response's keys; each value keeps only the light variant of each
        // logo, and a missing short or circle logo stays null.
        0 -> (response as Map<String, BankLogoDto>).mapValues {
            with(bankLogosConverter as WebLinkModule) {
                BankLogo(
                    shortLogo = it.value.shortLogo?.let { logo -> BankLogoItem(logo.light) },
                    circleLogo = it.value.circleLogo?.let { logo -> BankLogoItem(logo.light) }
                )
            }
        }
        1 -> {
            with(response as UserPaymentMethodsDto) {
                // Cards and SBP tokens are each mapped into a new ArrayList in response order, so
                // an empty list stays empty.
                UserPaymentMethodsData(
                    cards.mapTo(ArrayList()) {
                        // In this branch bankLogosConverter must be a CardConverter, or the cast
                        // throws ClassCastException.
                        with(bankLogosConverter as CardConverter) {
                            convert(it)
                        }
                    },
                    sbpTokens.mapTo(ArrayList()) {
                        // Wraps id and memberId in their value types and copies the other fields
                        // unchanged.
                        SbpTokenData(SbpTokenData.Id(it.id), it.name, SbpTokenData.MemberId(it.memberId), it.memberName, it.memberNameRus, it.issuerBank)
                    }
                )
            }
        }
        else -> with(bankLogosConverter as WebUiModule) {
            with((response as UserSettingsResponseDto).userSettings) {
                // paymentMethodId takes cardId's value, or null when cardId is null.
                UserSettings(
                    isCheckoutOnboarded = isCheckoutOnboarded,
                    paymentMethodId = cardId?.value,
                    addressId = addressId,
                    shippingContactId = shippingContactId,
                    billingContactId = billingContactId,
                )
            }
        }
    }
}
