package com.yandex.browser.div.profile

import com.yandex.browser.flexntp.network.FlexHeadersProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One suspend block for several owners, chosen by kind. Kind 4 hands FlexHeadersProvider its
 * location provider; kind 6's body is in no file. Kinds 9, 10, 17, 20, 24, 25, 27, 28 and 29 are
 * launched from their owners' constructors and start paths and their bodies are in no file: they
 * stay blocked (no branch), so this dispatcher is incomplete until they are found.
 */
class `ProfileAccountInfoProxy$1`(
    @JvmField val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        4 -> (receiver as FlexHeadersProvider).locationProviderProvider.get()
        6 -> throw IllegalStateException("kind 6: body in no file")
    }
}
