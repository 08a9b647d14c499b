/*
 * Supplies the current authorization token string by watching the shared authorization state flow
 * and waiting until it holds an AuthorizationToken.
 */
package com.yandex.iot.authorization.di

import com.yandex.iot.authorization.state.AuthorizationAction
import com.yandex.iot.common.coroutine.SdkCoroutineScope
import com.yandex.iot.interfaces.auth.AuthorizationToken
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

class TokenProvider(
    private val authFlow: StateFlow<AuthorizationAction?>,
    private val sdkCoroutineScope: SdkCoroutineScope
) {
    /**
     * stateIn suspends until the first non-null AuthorizationToken appears in authFlow, so a call
     * made before login waits rather than failing; the outer value reads the StateFlow and the
     * inner one reads the token's string.
     */
    suspend operator fun invoke(): String {
        return authFlow.mapNotNull { it }
            .filterIsInstance<AuthorizationToken>()
            .stateIn(sdkCoroutineScope)
            .value.value
    }
}
