/*
 * Works like the single stash write, but for a list of uids parsed by the list handler, with the
 * same cell and value arguments and an int result.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

class StashValueBatch(bundle: Bundle) : Method(MethodRef.StashValueBatch) {
    private val uidsHandler = UidListHandler.INSTANCE
    private val uids = uidsHandler.parseList(bundle)
    /**
     * As in the single write, a missing cell throws during construction and a missing value
     * becomes null.
     */
    private val stashCell: String = bundle.getString("stash-cell") ?: error("can't get required string stash-cell")
    private val stashValue: String? = bundle.getString("stash-value", null)

    val uidArgument = UidListArgument(uidsHandler, uids)
    val cellArgument = TokenArgument(stashCell, 3)
    val valueArgument = TokenArgument(stashValue, 4)

    override val arguments: List<HandlerArgument> = listOf(uidArgument, cellArgument, valueArgument)
    override val resultHandler = IntHandler.RESULT
}
