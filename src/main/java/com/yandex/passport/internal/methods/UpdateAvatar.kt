/*
 * Describes changing an account's avatar to the image at a uri read from the bundle, with the uid
 * and the uri as ordered arguments and an int result.
 */
package com.yandex.passport.internal.methods

import android.net.Uri
import android.os.Bundle
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl

class UpdateAvatar(bundle: Bundle) : Method(MethodRef.UpdateAvatar) {
    private val uid = PassportUidImpl(
        PassportEnvironmentImpl.from(bundle.getInt("environment")),
        bundle.getLong("passport-uid"),
    )
    private val uriHandler = UriHandler.URI
    /**
     * Parsing and the later argument both use this one uri handler.
     */
    private val uri: Uri = uriHandler.parse(bundle)

    val uidArgument = PassportUidArgument(uid)
    val uriArgument = UriArgument(uriHandler, uri)

    override val arguments: List<HandlerArgument> = listOf(uidArgument, uriArgument)
    override val resultHandler = IntHandler.RESULT
}
