package com.yandex.pay.base.core.usecases.cards

import com.galraro.cookies.domain.FlowUseCase
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.Flow

/**
 * The primary constructor is private, so classId is only set by the typed constructors below. run
 * casts the repository by that tag, so a mismatched pair would throw ClassCastException.
 */
class GetSbpTokensUseCase private constructor(
    dispatchers: DefaultCoroutineDispatchers,
    val classId: Int,
    val sbpTokensRepository: Any,
) : FlowUseCase<Unit, Any?>(dispatchers.mainImmediate) {

    /**
     * Tags: 0 for sbp tokens, 1 for cards, 2 for billing contacts and 3 for cart info. Any other
     * value falls to the cart branch.
     */
    constructor(
        dispatchers: DefaultCoroutineDispatchers,
        sbpTokensRepository: UserSbpTokensRepositoryImpl,
    ) : this(dispatchers, 0, sbpTokensRepository)

    constructor(
        dispatchers: DefaultCoroutineDispatchers,
        sbpTokensRepository: BillingContactsRepositoryImpl,
    ) : this(dispatchers, 2, sbpTokensRepository)

    constructor(
        dispatchers: DefaultCoroutineDispatchers,
        sbpTokensRepository: CartInfoRepositoryImpl,
    ) : this(dispatchers, 3, sbpTokensRepository)

    constructor(
        dispatchers: DefaultCoroutineDispatchers,
        sbpTokensRepository: UserCardsRepositoryImpl,
    ) : this(dispatchers, 1, sbpTokensRepository)

    override fun run(parameters: Unit): Flow<Any?> {
        // classId tells which repository this instance was built with
        return when (classId) {
            // Only this branch maps: MappingFlow 27 (collector mode 16) gives the Data state's
            // token set, and null for the Initial and Error states.
            0 -> MappingFlow<Any?, Any?>((sbpTokensRepository as UserSbpTokensRepositoryImpl).action, 27)
            1 -> (sbpTokensRepository as UserCardsRepositoryImpl).action
            2 -> (sbpTokensRepository as BillingContactsRepositoryImpl).action
            // The cart info state is held untyped (CartInfoRepositoryImpl is a StateRepository<Object>).
            else -> (sbpTokensRepository as CartInfoRepositoryImpl).action as Flow<Any?>
        }
    }
}
