/*
 * Builds coroutine blocks that cast the logger's tags to PushLogTags and then clear them or read
 * the token; any other tags type fails the cast.
 */
package ru.rustore.sdk.pushclient.network

import flex.logger.FlexLogger

import kotlinx.coroutines.CoroutineScope

import ru.rustore.sdk.pushclient.tags.PushLogTags
import ru.rustore.sdk.pushclient.token.PushToken2

internal fun FlexLogger.clearTagsBlock(): suspend CoroutineScope.() -> Unit = {
    (tags as PushLogTags).clear()
}

internal fun FlexLogger.readTokenBlock(): suspend CoroutineScope.() -> PushToken2 = {
    (tags as PushLogTags).readToken()
}
