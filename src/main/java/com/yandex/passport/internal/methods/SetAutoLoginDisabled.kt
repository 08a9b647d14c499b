/*
 * Describes the call that sets whether auto-login is disabled for one account; the uid and the
 * flag come from the bundle and travel as two ordered arguments.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl

class SetAutoLoginDisabled(bundle: Bundle) : Method(MethodRef.SetAutoLoginDisabled) {
    private val uid = PassportUidImpl(
        PassportEnvironmentImpl.from(bundle.getInt("environment")),
        bundle.getLong("passport-uid"),
    )
    /**
     * An absent key reads as false, so a bundle without the flag leaves auto-login enabled.
     */
    private val autoLoginDisabled: Boolean = bundle.getBoolean("is-auto-login-disabled")

    val uidArgument = PassportUidArgument(uid)
    val autoLoginDisabledArgument = AutoLoginDisabledArgument(autoLoginDisabled)
    override val arguments: List<HandlerArgument> = listOf(uidArgument, autoLoginDisabledArgument)
    override val resultHandler = IntHandler.RESULT
}
