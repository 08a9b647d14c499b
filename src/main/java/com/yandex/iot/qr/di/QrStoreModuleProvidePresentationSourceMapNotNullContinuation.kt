// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.iot.qr.di

import com.yandex.chatlist.data.repository.ChatsRepositoryGetChatsMapCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that stores the resume value and state for outer.emit, then re-enters emit with
 * null and itself.
 */
internal class QrStoreModuleProvidePresentationSourceMapNotNullContinuation(
    val outer: ChatsRepositoryGetChatsMapCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl (continuation) {

    /**
     * State number; resuming sets its top bit, leaving lower bits intact.
     */
    var label: Int = 0

    /**
     * Keeps the boxed Result passed to invokeSuspend, unwrapped later if at all.
     */
    var result: kotlin.Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
