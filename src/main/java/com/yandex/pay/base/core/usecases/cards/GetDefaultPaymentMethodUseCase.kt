/*
 * Turns the default-payment-method repository's state stream into a stream of the current default
 * method, emitting null for any state that is not Data. A Data state whose method is an expired
 * UserCard emits nothing at all rather than null, so collectors get no new value for that state.
 */
package com.yandex.pay.base.core.usecases.cards

import com.galraro.cookies.domain.FlowUseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map

internal class GetDefaultPaymentMethodUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val defaultUserPaymentMethodRepository: DefaultUserPaymentMethodRepository,
) : FlowUseCase<Unit, UserPaymentMethod?>(dispatchers.mainImmediate) {

    override fun run(param: Unit): Flow<UserPaymentMethod?> {
        // Mapping runs before filtering, so the expired check sees the already-unwrapped method.
        return defaultUserPaymentMethodRepository.action
            .map { state -> (state as? DefaultPaymentMethodRepositoryState.Data)?.paymentMethod }
            .filterNot { paymentMethod -> paymentMethod is UserCard && paymentMethod.isExpired }
    }
}
