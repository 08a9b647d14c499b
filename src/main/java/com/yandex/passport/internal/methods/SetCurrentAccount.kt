/*
 * Describes the call that makes one account current; the uid is parsed from the bundle by the same
 * handler that is then paired with it as the argument.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.api.PassportUidImpl

class SetCurrentAccount(bundle: Bundle) : Method(MethodRef.SetCurrentAccount) {
    private val uidHandler = IntHandler.UID
    private val uid: PassportUidImpl = uidHandler.parse(bundle)

    val uidArgument = CodeArgument(uidHandler, uid)

    override val arguments: List<HandlerArgument> = listOf(uidArgument)
    override val resultHandler = IntHandler.RESULT
}
