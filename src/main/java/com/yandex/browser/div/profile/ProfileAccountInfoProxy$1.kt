package com.yandex.browser.div.profile

import com.yandex.browser.flexntp.network.FlexHeadersProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One suspend block for several owners, chosen by kind. Kind 4 hands FlexHeadersProvider its
 * location provider; the other kinds that files create have their bodies in no file.
 */
class `ProfileAccountInfoProxy$1`(
    @JvmField val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        4 -> (receiver as FlexHeadersProvider).locationProviderProvider.get()
        else -> throw IllegalStateException("kind $kind: body in no file")
    }
}
