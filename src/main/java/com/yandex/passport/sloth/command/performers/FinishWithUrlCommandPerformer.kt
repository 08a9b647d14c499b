/*
 * Ends the flow with a URL: the command's url and purpose are packed into a SlothOpenUrlResult,
 * delivered as a result through the event sender, and the command answers with NoResult.
 */
package com.yandex.passport.sloth.command.performers

import com.evraro.cookies.concept.Either
import com.evraro.cookies.concept.`Either$Left`
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.SlothOpenUrlResult
import com.yandex.passport.sloth.command.JsCommandPerformer
import com.yandex.passport.sloth.command.NoResult
import com.yandex.passport.sloth.command.data.FinishWithUrlData

internal class FinishWithUrlCommandPerformer(
    private val eventSender: SlothEventSender
) : JsCommandPerformer<FinishWithUrlData, NoResult> {
    override suspend fun performCommand(data: FinishWithUrlData): Either<NoResult, Any> {
        // The arguments are positional, so url must stay first and purpose second to match
        // SlothOpenUrlResult's parameter order.
        eventSender.sendResult(SlothOpenUrlResult(
            data.url,
            data.purpose
        ))
        return `Either$Left`(NoResult.INSTANCE)
    }
}
