package com.yandex.iot.common.interfaces

import org.zaldaren.compound.Action
import org.zaldaren.compound.MviStore

/**
 * Takes values one at a time and may suspend while handling each.
 */
fun interface SuspendConsumer<T> {
    suspend fun consume(t: T)

    companion object {
        inline fun <T> from(crossinline block: suspend (T) -> Unit): SuspendConsumer<T> =
            SuspendConsumer { block(it) }
    }
}

/** A consumer that hands each value to [block]. */
fun <T> createConsumer(block: suspend (T) -> Unit): SuspendConsumer<T> = SuspendConsumer.from(block)

/** A consumer that writes the action made from each value to the store. */
fun <T> MviStore.createConsumer(toAction: (T) -> Action): SuspendConsumer<T> =
    SuspendConsumer.from { write(toAction(it)) }
