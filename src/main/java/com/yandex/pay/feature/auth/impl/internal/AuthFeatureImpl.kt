/*
 * Starts passport sign-in and returns a single stream of user identifiers as nullable strings,
 * drawn from passport auth events and auth token events.
 */
package com.yandex.pay.feature.auth.impl.internal

import com.yandex.pay.auth.model.`AuthEvent$GotUid`
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.di.feature.Feature
import com.yandex.pay.feature.auth.impl.api.AuthFeaturePassportAuthFacade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Класс, объединяющий события авторизации [AuthFeaturePassportAuthFacade] и события токена [AuthFacadeImpl]
 */
class AuthFeatureImpl(
    private val passportFacade: AuthFeaturePassportAuthFacade,
    private val authFacade: AuthFacadeImpl,
) : Feature {

    /**
     * Only GotUid events carry a uid; any other passport event is emitted as null.
     */
    private val passportAuthEvents: Flow<String?>
        get() = passportFacade.authEvents.map { (it as? `AuthEvent$GotUid`)?.uid?.toString() }

    private val authTokenEvents: Flow<String?>
        get() = authFacade.authTokenEvents.map { it?.toString() }

    /**
     * Sign-in is started before the streams are merged, and values from both sources interleave in
     * the order they arrive.
     */
    fun startAuth(): Flow<*> {
        passportFacade.startAuth()

        return merge(passportAuthEvents, authTokenEvents)
    }
}
