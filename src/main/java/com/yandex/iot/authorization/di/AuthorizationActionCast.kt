/*
 * Casts any value to AuthorizationAction, throwing ClassCastException when it is null or of
 * another type.
 */
package com.yandex.iot.authorization.di

import com.yandex.iot.authorization.state.AuthorizationAction

object AuthorizationActionCast : (Any?) -> AuthorizationAction {
    override fun invoke(p1: Any?): AuthorizationAction {
        return p1 as AuthorizationAction
    }
}
