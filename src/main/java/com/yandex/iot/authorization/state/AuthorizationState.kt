/*
 * Wraps the current Authorization value as a State and delegates equality, hashing and the string
 * form to it, so states holding equal authorizations compare equal.
 */
package com.yandex.iot.authorization.state

import org.zaldaren.compound.State

public class AuthorizationState(
    public val authorization: Authorization,
) : State {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is AuthorizationState -> false
        authorization != other.authorization -> false
        else -> true
    }

    override fun hashCode(): Int = authorization.hashCode()

    override fun toString(): String = "AuthorizationState(authorization=$authorization)"
}
