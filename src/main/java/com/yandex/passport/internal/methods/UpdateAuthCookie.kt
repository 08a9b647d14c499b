/*
 * Describes refreshing one account's auth cookie for a host: the uid, the host and a force-update
 * flag come from the bundle and are sent as three ordered arguments with an int result.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl

class UpdateAuthCookie(bundle: Bundle) : Method(MethodRef.UpdateAuthCookie) {
    private val uid = PassportUidImpl(
        PassportEnvironmentImpl.from(bundle.getInt("environment")),
        bundle.getLong("passport-uid"),
    )
    /**
     * A missing host throws IllegalStateException during construction.
     */
    private val host: String = bundle.getString("host") ?: error("can't get required string host")

    private val handler = IsClientBoundHandler.FORCE_UPDATE
    /**
     * An absent force_update key reads as false, so by default the update is not forced.
     */
    private val isForceUpdate: Boolean = bundle.getBoolean("force_update")

    val uidArgument = PassportUidArgument(uid)
    val hostArgument = CodeArgument(host)
    val isForceUpdateArgument = CodeArgument(handler, isForceUpdate)

    override val arguments: List<HandlerArgument> = listOf(uidArgument, hostArgument, isForceUpdateArgument)
    override val resultHandler = IntHandler.RESULT
}
