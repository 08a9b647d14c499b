/*
 * Describes a call that drops legacy extra data for one account, taking the uid from the bundle as
 * its only argument and expecting an int result.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl

class RemoveLegacyExtraDataUid(bundle: Bundle) :
    Method(MethodRef.RemoveLegacyExtraDataUid) {
    /**
     * Bundle getters return 0 for absent keys, so missing values pass on as 0 instead of failing
     * here.
     */
    private val uid = PassportUidImpl(
        PassportEnvironmentImpl.from(bundle.getInt("environment")),
        bundle.getLong("passport-uid"),
    )
    val uidArgument = PassportUidArgument(uid)

    override val arguments: List<HandlerArgument> = listOf(uidArgument)
    override val resultHandler = IntHandler.RESULT
}
