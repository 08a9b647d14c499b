/*
 * Routes uncaught coroutine exceptions to an error reporter. It gets the reporter by treating the
 * tab scope's job as an ErrorReporterResolver and resolving it for ContentContext.Empty.
 */
package com.yandex.browser.lib.slidepanel.di

import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.tab.TabCoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DivSovetnikCoroutineScopeExceptionHandler(
    private val tabCoroutineScope: TabCoroutineScope
) : CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val message = "Uncaught exception = '${exception.message.orEmpty()}'"
        (tabCoroutineScope.job as ErrorReporterResolver).resolve(ContentContext.Empty)
            .reportError(message, throwable = exception)
    }

    /**
     * Returning the CoroutineExceptionHandler key lets this instance fill the handler slot of a
     * coroutine context.
     */
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler
}
