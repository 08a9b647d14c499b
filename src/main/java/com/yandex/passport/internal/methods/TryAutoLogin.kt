/*
 * Describes the auto-login attempt: the given properties are the only argument, and the result is
 * read by the auto-login result handler rather than as an int.
 */
package com.yandex.passport.internal.methods

import android.net.Uri
import com.yandex.passport.internal.properties.AutoLoginProperties

class TryAutoLogin(properties: AutoLoginProperties) : Method(MethodRef.TryAutoLogin) {
    val propertiesArgument =
        AutoLoginPropertiesArgument(UriHandler.AUTO_LOGIN_PROPERTIES, properties)
    override val arguments: List<HandlerArgument> = listOf(propertiesArgument)
    override val resultHandler = UriHandler.AUTO_LOGIN_RESULT
}
