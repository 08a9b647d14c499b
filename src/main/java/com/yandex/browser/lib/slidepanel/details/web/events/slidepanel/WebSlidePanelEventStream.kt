package com.yandex.browser.lib.slidepanel.details.web.events.slidepanel

import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Events that the slide panel's web page sends through its JavaScript bridge. */
class WebSlidePanelEventStream(val scope: SlidePanelCoroutineScope) {
    private val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events

    /** Suspends until every current collector has received the event. */
    suspend fun track(event: Any) {
        _events.emit(event)
    }
}
