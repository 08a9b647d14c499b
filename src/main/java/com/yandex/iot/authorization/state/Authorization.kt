/*
 * Models the three authorization outcomes as a sealed hierarchy: authorized with an account and an
 * optional token, explicitly not authorized, or not yet known.
 */
package com.yandex.iot.authorization.state

import com.yandex.iot.interfaces.auth.AuthorizationAccount

import org.zaldaren.compound.oneshot.OneShot

public sealed interface Authorization {
    public data class Authorized @JvmOverloads constructor(
        public val account: AuthorizationAccount,
        public val token: String? = null,
        public val justLoggedIn: OneShot<Boolean> = OneShot(false, false, false),
    ) : Authorization

    public data object NotAuthorized : Authorization

    public data object Unknown : Authorization
}
