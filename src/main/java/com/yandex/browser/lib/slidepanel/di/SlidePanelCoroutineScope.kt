/*
 * Builds the slide panel's coroutine scope on top of an activity scope. Work runs on
 * Dispatchers.Default under the name SlidePanel, and uncaught exceptions go to the given reporter.
 */
package com.yandex.browser.lib.slidepanel.di

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.slidepanel.logging.SlidePanelErrorReporter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SlidePanelCoroutineScope internal constructor(
    scope: ActivityCoroutineScope,
    val slidePanelErrorReporter: SlidePanelErrorReporter
) : CoroutineScope {

    /**
     * Inner class so the handler can reach slidePanelErrorReporter.
     */
    private inner class ExceptionHandler : CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val message = "Uncaught exception = '${exception.message.orEmpty()}'"
            slidePanelErrorReporter.reportError(message, throwable = exception)
        }

        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler
    }

    /**
     * Later elements replace earlier ones with the same key, so these override any dispatcher,
     * handler or name inherited from the activity scope.
     */
    override val coroutineContext: CoroutineContext = scope.coroutineContext +
            Dispatchers.Default +
            ExceptionHandler() +
            CoroutineName("SlidePanel")
}
