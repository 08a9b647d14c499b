/*
 * Describes saving a person profile for one account: the profile is parsed from the bundle by its
 * handler and sent after the uid, with an int result.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.internal.entities.PersonProfile

class UpdatePersonProfile(bundle: Bundle) : Method(MethodRef.UpdatePersonProfile) {
    private val uid = PassportUidImpl(
        PassportEnvironmentImpl.from(bundle.getInt("environment")),
        bundle.getLong("passport-uid"),
    )
    private val personProfileArg = UriHandler.PERSON_PROFILE
    /**
     * Parsing runs when the object is built, so any failure from the handler surfaces at
     * construction.
     */
    private val personProfile: PersonProfile = personProfileArg.parse(bundle)

    val uidArgument = PassportUidArgument(uid)
    val personProfileArgument = CodeArgument(personProfileArg, personProfile)

    override val arguments: List<HandlerArgument> = listOf(uidArgument, personProfileArgument)
    override val resultHandler = IntHandler.RESULT
}
