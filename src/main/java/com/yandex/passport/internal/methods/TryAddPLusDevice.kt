/*
 * Describes the call that tries to register a plus device for one account, sending the uid,
 * service and brand, and reading its result through a handler built from the key
 * has_plus_device_added and false.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl

class TryAddPLusDevice(bundle: Bundle) : Method(MethodRef.TryAddPlusDevice) {
    private val uid = PassportUidImpl(
        PassportEnvironmentImpl.from(bundle.getInt("environment")),
        bundle.getLong("passport-uid"),
    )

    /**
     * Each value is parsed by the same handler it is later paired with as an argument, so reading
     * and writing use one handler per value.
     */
    private val service = HostHandler.SERVICE.parse(bundle)
    private val brand = HostHandler.BRAND.parse(bundle)

    val uidArgument = PassportUidArgument(uid)
    val serviceArgument = TokenArgument(HostHandler.SERVICE, service)
    val brandArgument = CodeArgument(HostHandler.BRAND, brand)

    override val arguments: List<HandlerArgument> = listOf(uidArgument, serviceArgument, brandArgument)
    override val resultHandler =
        IsClientBoundHandler("has_plus_device_added", false)
}
