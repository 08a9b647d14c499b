/*
 * Handles a command that carries no payload (Unit) by handing the ChooseAccount external request
 * to the event sender, then answering the command with an empty NoResult value.
 */
package com.yandex.passport.sloth.command.performers

import com.evraro.cookies.concept.Either
import com.evraro.cookies.concept.`Either$Left`
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.SlothExternalRequest
import com.yandex.passport.sloth.command.JsCommandPerformer
import com.yandex.passport.sloth.command.NoResult

internal class ChooseAccountCommandPerformer(
    private val eventSender: SlothEventSender
) : JsCommandPerformer<Unit, NoResult> {
    /**
     * The request is sent before the return, and the method always returns Left(NoResult.INSTANCE)
     * and never produces a Right value.
     */
    override suspend fun performCommand(data: Unit): Either<NoResult, Any> {
        eventSender.sendRequest(SlothExternalRequest.ChooseAccount)
        return `Either$Left`(NoResult.INSTANCE)
    }
}
