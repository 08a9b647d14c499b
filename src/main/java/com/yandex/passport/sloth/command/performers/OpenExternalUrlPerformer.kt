/*
 * Passes an external-URL command to the event sender as an event, not as a request or a result,
 * carrying the payload's url and two flags, then answers with NoResult.
 */
package com.yandex.passport.sloth.command.performers

import com.evraro.cookies.concept.Either
import com.evraro.cookies.concept.`Either$Left`
import com.yandex.passport.sloth.SlothEventOpenExternalUrl
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.JsCommandPerformer
import com.yandex.passport.sloth.command.NoResult
import com.yandex.passport.sloth.command.data.OpenExternalUrlData

internal class OpenExternalUrlPerformer(
    private val eventSender: SlothEventSender
) : JsCommandPerformer<OpenExternalUrlData, NoResult> {
    override suspend fun performCommand(data: OpenExternalUrlData): Either<NoResult, Any> {
        // The fields go in positionally as url, isAuthUrlRequired, isWebViewClosed; swapping the
        // two Booleans would still compile, so their order must match SlothEventOpenExternalUrl's
        // parameters.
        eventSender.sendEvent(SlothEventOpenExternalUrl(
            data.url,
            data.isAuthUrlRequired,
            data.isWebViewClosed
        ))
        return `Either$Left`(NoResult.INSTANCE)
    }
}
