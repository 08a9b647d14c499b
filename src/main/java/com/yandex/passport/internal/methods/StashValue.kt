/*
 * Describes storing a value in a named stash cell of one account: the uid, the cell name and an
 * optional value are read from the bundle and sent as three ordered arguments.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl

class StashValue(bundle: Bundle) : Method(MethodRef.StashValue) {
    private val uid = PassportUidImpl(
        PassportEnvironmentImpl.from(bundle.getInt("environment")),
        bundle.getLong("passport-uid"),
    )
    /**
     * A missing cell name throws IllegalStateException at construction, while a missing value
     * simply stays null.
     */
    private val stashCell: String = bundle.getString("stash-cell") ?: error("can't get required string stash-cell")
    private val stashValue: String? = bundle.getString("stash-value", null)

    val uidArgument = PassportUidArgument(uid)
    /**
     * Kind 3 falls through to the stash-cell handler and kind 4 picks the stash-value handler.
     */
    val cellArgument = TokenArgument(stashCell, 3)
    val valueArgument = TokenArgument(stashValue, 4)

    override val arguments: List<HandlerArgument> = listOf(uidArgument, cellArgument, valueArgument)
    override val resultHandler = IntHandler.RESULT
}
