/*
 * Makes an SBP token the selected payment method, with the same steps as card selection. It looks
 * up the token's payment method by id, sets it as the repository's Data state, then stores the id
 * in settings.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.`UserPaymentMethod$Id`
import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SelectSbpTokenUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    val defaultUserPaymentMethodRepository: DefaultUserPaymentMethodRepository,
    val updateUserPaymentMethodSettingsUseCase: UpdateBillingIdSettingsUseCase,
    val getSbpTokenUserPaymentMethodUseCase: GetSbpTokenUserPaymentMethodUseCase,
) : UseCase<UserSbpToken.Id, Unit>(dispatchers.mainImmediate) {

    /**
     * The repository's mBlockId is cast to a MutableStateFlow at run time, so the update works
     * only if it really is one. update replaces the whole value with the new Data state.
     */
    override suspend fun run(parameters: UserSbpToken.Id) {
        // The value named card holds whatever the SBP-token lookup returns. If the lookup throws,
        // state and settings stay unchanged.
        val card = getSbpTokenUserPaymentMethodUseCase.execute(parameters.value)
        (defaultUserPaymentMethodRepository.mBlockId as MutableStateFlow<Any?>).update { DefaultPaymentMethodRepositoryState.Data(card) }
        // The token's raw id is wrapped again as a payment-method id, the same id type that card
        // selection stores.
        updateUserPaymentMethodSettingsUseCase.execute(`UserPaymentMethod$Id`(parameters.value))
    }
}
