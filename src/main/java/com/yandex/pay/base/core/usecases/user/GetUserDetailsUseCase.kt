package com.yandex.pay.base.core.usecases.user

import com.galraro.cookies.domain.FlowUseCase
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetUserDetailsUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val userDetailsRepository: UserDetailsRepositoryImpl,
) : FlowUseCase<Unit, Any?>(dispatchers.default) {

    override fun run(params: Unit): Flow<Any?> {
        // The repository keeps the user details in a state flow; every value is mapped for the caller.
        val details = userDetailsRepository.action
        // The identity map emits each value unchanged, exposing it only as a plain Flow.
        return details.map { it }
    }
}
