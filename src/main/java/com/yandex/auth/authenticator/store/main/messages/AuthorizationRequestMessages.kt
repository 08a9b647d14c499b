/*
 * Defines one MainMessage that carries a whole list of AuthorizationRequest values.
 */
package com.yandex.auth.authenticator.store.main.messages

import com.yandex.auth.authenticator.models.AuthorizationRequest

internal object AuthorizationRequestMessages {
    class SetAuthorizationRequests(val authorizationRequests: List<AuthorizationRequest>) : MainMessage
}
