/*
 * Resumes the stored continuation with Unit when run; both classId branches behave the same, so
 * classId does not affect the result.
 */
package com.yandex.alice.quark.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

public class AliceQuarkInitializerWaitForIdentityRunnable(
    @JvmField val continuation: Continuation<Unit>,
    @JvmField val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> continuation.resume(Unit)
            else -> continuation.resume(Unit)
        }
    }
}
