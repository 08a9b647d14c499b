/*
 * Turns the card state stream from getCardsStateUseCase into a stream of card lists, with null
 * standing for an Error or Initial state.
 */
package com.yandex.pay.base.core.usecases.cards

import com.galraro.cookies.domain.FlowUseCase
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class GetCardsUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    val getCardsStateUseCase: GetSbpTokensUseCase,
) : FlowUseCase<Unit, List<*>?>(dispatchers.mainImmediate) {

    override fun run(param: Unit): Flow<List<*>?> {
        return getCardsStateUseCase.execute(Unit).map {
            // Data gives its cards. Error and Initial give null. Any other state throws
            // NoWhenBranchMatchedException, which fails the collection.
            if(it is UserCardState.Data) it.cards else
                if(it is UserCardState.Error || it is UserCardState.Initial) null else throw NoWhenBranchMatchedException()
        }


    }
}
