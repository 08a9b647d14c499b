/*
 * Forwards a deleted-account auth command as an external request only when the session parameters
 * hold the Relogin variant; with any other variant, nothing is sent but the command still answers
 * with NoResult.
 */
package com.yandex.passport.sloth.command.performers

import com.evraro.cookies.concept.Either
import com.evraro.cookies.concept.`Either$Left`
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.SlothExternalRequest
import com.yandex.passport.sloth.command.JsCommandPerformer
import com.yandex.passport.sloth.command.NoResult
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothVariant

internal class DeletedAccountAuthCommandPerformer(
    private val eventSender: SlothEventSender,
    private val params: SlothParams
) : JsCommandPerformer<Unit, NoResult> {
    override suspend fun performCommand(data: Unit): Either<NoResult, Any> {
        // The variant is bound to a local so the smart cast exposes uid: a Relogin variant with
        // uid U sends DeleteAccountAuth(U), while any other variant falls to the empty else
        // branch.
        when (val variant = params.variant) {
            is SlothVariant.Relogin ->
                eventSender.sendRequest(SlothExternalRequest.DeleteAccountAuth(variant.uid))
            else -> {}
        }
        return `Either$Left`(NoResult.INSTANCE)
    }
}
