/*
 * Signals closing: a command with no payload hands SlothClosedResult to the event sender as a
 * result rather than a request, then answers with NoResult.
 */
package com.yandex.passport.sloth.command.performers

import com.evraro.cookies.concept.Either
import com.evraro.cookies.concept.`Either$Left`
import com.yandex.passport.sloth.SlothClosedResult
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.JsCommandPerformer
import com.yandex.passport.sloth.command.NoResult

internal class CloseCommandPerformer(
    private val eventSender: SlothEventSender
) : JsCommandPerformer<Unit, NoResult> {
    /**
     * The Unit argument is unused, and the return is always Left wrapping NoResult.INSTANCE.
     */
    override suspend fun performCommand(data: Unit): Either<NoResult, Any> {
        eventSender.sendResult(SlothClosedResult)
        return `Either$Left`(NoResult.INSTANCE)
    }
}
