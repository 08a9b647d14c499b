package com.yandex.passport.sloth

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands what the sign-in page sends on to its collectors: results to the screen that shows the
 * page, requests to the host app, events to the session.
 */
class SlothEventSender(val reporter: SlothReporter) {

    @JvmField
    val results = MutableSharedFlow<SlothResult>()

    @JvmField
    val requests = MutableSharedFlow<SlothExternalRequest>()

    @JvmField
    val events = MutableSharedFlow<SlothEvent>()

    suspend fun sendResult(result: SlothResult) = results.emit(result)

    suspend fun sendRequest(request: SlothExternalRequest) = requests.emit(request)

    suspend fun sendEvent(event: SlothEvent) = events.emit(event)
}
