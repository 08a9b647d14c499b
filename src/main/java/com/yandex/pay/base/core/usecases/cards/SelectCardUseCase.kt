/*
 * Makes a card the selected payment method. It looks up the card by id, sets it as the
 * repository's current Data state, then stores the id as the billing setting. The work starts on
 * the main-immediate dispatcher.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.`UserPaymentMethod$Id`
import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SelectCardUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    val defaultUserPaymentMethodRepository: DefaultUserPaymentMethodRepository,
    val updateUserPaymentMethodSettingsUseCase: UpdateBillingIdSettingsUseCase,
    val getCardUserPaymentMethodUseCase: GetCardUserPaymentMethodUseCase,
) : UseCase<CardId, Unit>(dispatchers.mainImmediate) {

    override suspend fun run(parameters: CardId) {
        // The card is looked up before any state changes. If this lookup throws, neither the
        // repository state nor the setting is touched.
        val card = getCardUserPaymentMethodUseCase.execute(parameters.value)
        (defaultUserPaymentMethodRepository.mBlockId as MutableStateFlow<Any?>).update { DefaultPaymentMethodRepositoryState.Data(card) }
        // The setting is saved after the state update, so the repository already holds the new
        // card even if saving the id fails.
        updateUserPaymentMethodSettingsUseCase.execute(`UserPaymentMethod$Id`(parameters.value))
    }
}
