package com.yandex.pay.base.core.repositories.cards

class UserSbpTokensRepository {

    /**
     * Initial means not loaded yet; Error carries no cause; Data tokens are unique.
     */
    sealed interface State {

        object Initial : State

        data class Data(val sbpTokens: Set<String>) : State

        object Error : State

    }

}
