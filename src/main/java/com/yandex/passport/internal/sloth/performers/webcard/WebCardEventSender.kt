/*
 * Exposes a shared flow with no replay, so web card events emitted before any collector subscribes
 * are lost.
 */
package com.yandex.passport.internal.sloth.performers.webcard

import kotlinx.coroutines.flow.MutableSharedFlow

internal class WebCardEventSender {
    val events = MutableSharedFlow<WebCardEvent>()
}
