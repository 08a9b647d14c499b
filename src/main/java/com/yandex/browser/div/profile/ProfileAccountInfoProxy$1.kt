package com.yandex.browser.div.profile

import com.yandex.browser.flexntp.network.FlexHeadersProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One suspend block for several owners, chosen by kind. Kind 4 hands FlexHeadersProvider its
 * location provider. Kinds 6 (ComponentIdleTask's idle start-up task), 9, 10, 17, 20, 24, 25, 27, 28
 * and 29 are launched from their owners' constructors and start paths and their bodies are in no file: they
 * stay blocked (no branch): only the written kinds' owners have a constructor, so their creators
 * don't compile until the bodies are found.
 */
class `ProfileAccountInfoProxy$1` private constructor(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    constructor(receiver: FlexHeadersProvider, completion: Continuation<*>?, kind: Int) : this(receiver, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        4 -> (receiver as FlexHeadersProvider).locationProviderProvider.get()
        else -> throw IllegalStateException("kind $kind: no constructor creates it")
    }
}
