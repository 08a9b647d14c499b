/*
 * Describes pushing changed properties: they are parsed from the bundle by one handler, which is
 * then paired with them as the only argument, with an int result.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.properties.UpdateableProperties

class UpdateProperties(bundle: Bundle) : Method(MethodRef.UpdateProperties) {
    private val updatePropertiesArg = UriHandler.UPDATEABLE_PROPERTIES
    private val updateableProperties: UpdateableProperties = updatePropertiesArg.parse(bundle)

    val updateablePropertiesArgument =
        TokenArgument(updatePropertiesArg, updateableProperties)

    override val arguments: List<HandlerArgument> = listOf(updateablePropertiesArgument)
    override val resultHandler = IntHandler.RESULT
}
