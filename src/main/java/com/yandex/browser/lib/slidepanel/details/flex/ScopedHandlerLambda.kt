/*
 * Builds a timed action handler on the given coroutine scope each time it is invoked: classId 0
 * gives a DelayedActionHandler, and any other value gives a DebounceActionHandler.
 */
package com.yandex.browser.lib.slidepanel.details.flex

import flex.feature.timed.action.DebounceActionHandler
import flex.feature.timed.action.DelayedActionHandler

import kotlinx.coroutines.CoroutineScope

// Creates the timed action handler selected by classId.
internal class ScopedHandlerLambda(
    private val scope: CoroutineScope,
    private val classId: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (classId) {
            0 -> DelayedActionHandler(scope)
            else -> DebounceActionHandler(scope)
        }
    }
}
