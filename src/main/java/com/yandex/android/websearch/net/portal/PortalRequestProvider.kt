/*
 * Builds a portal Request off the caller's thread by running the creator's createRequest in a new
 * coroutine, returning the outcome as a CompletableFuture.
 */
package com.yandex.android.websearch.net.portal

import android.net.Uri
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future
import ru.rustore.sdk.pushclient.ipc.b
import ru.yandex.searchplugin.morda.net.Request
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder.BodyType

class PortalRequestProvider(
    val requestCreator: b
) {
    fun getRequest(type: BodyType): CompletableFuture<Request> {
        // Every request starts from Uri.EMPTY, whatever the body type.
        val uri = Uri.EMPTY
        return CoroutineScope(EmptyCoroutineContext).future {
            // An exception from getOrThrow completes the returned future exceptionally instead of
            // reaching the caller.
            requestCreator.createRequest(uri, type).getOrThrow()
        }
    }
}
