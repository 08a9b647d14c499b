/*
 * Suspend helpers that each perform one coroutine step. Several read core.deliveryDateFromSeconds
 * from PushLogHolder.component(), run a HostScopedBlock built from it and false inside
 * coroutineScope, and read isHostAccessible and function1Str from the result. The others suspend
 * until cancelled, wait one second, or forward to PushLogs.clientSource or YBUtils.
 */
package ru.rustore.sdk.pushclient.m

import com.yandex.payment.sdk.core.utils.YBUtils
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import ru.rustore.sdk.pushclient.app.HostScopedBlock
import ru.rustore.sdk.pushclient.o.HostState

class PushClientTaskLambda {

    /**
     * Keeps only the accessibility flag from the scoped block's result.
     */
    suspend fun task0(): Boolean {
        val autoInit = PushLogHolder.component().core.deliveryDateFromSeconds
        return coroutineScope(HostScopedBlock(autoInit, false))
            .isHostAccessible
    }

    suspend fun task1(): Nothing {
        // Never returns normally; resumes only by throwing CancellationException when the caller
        // is cancelled.
        awaitCancellation()
    }

    suspend fun task2() {
        // Suspends for 1000 ms without blocking the thread, and can be cancelled.
        kotlinx.coroutines.delay(1000)
    }

    suspend fun task3() = YBUtils.getBalance()

    suspend fun task4(): HostState {
        val autoInit = PushLogHolder.component().core.deliveryDateFromSeconds
        // Packs both result fields into a HostState; task8 does the same.
        return coroutineScope(HostScopedBlock(autoInit, false)).run { HostState(isHostAccessible, function1Str) }
    }

    // Cut: task5 (deleting the remote push token through DecoderError): no file calls it, and the
    // DecoderError token calls it used were cut as copies of the push library's own.

    suspend fun task6(): Boolean {
        return PushLogs.clientSource.wholeNanos()
    }

    suspend fun task7() {
        // The value from nanos is discarded.
        PushLogs.clientSource.nanos()
    }

    suspend fun task8(): HostState {
        val autoInit = PushLogHolder.component().core.deliveryDateFromSeconds
        return coroutineScope(HostScopedBlock(autoInit, false)).run { HostState(isHostAccessible,function1Str) }
    }

    suspend fun task9(): Nothing {
        PushLogHolder.component().run {
            coroutineScope(HostScopedBlock(core.deliveryDateFromSeconds, false))
        }
        // Always reached after the block completes, so task9 never returns; if coroutineScope
        // throws, that exception propagates instead.
        throw IllegalStateException("TestPushIPCClient must be created at TestMasterHostIPCClientsFactory")
    }
}
