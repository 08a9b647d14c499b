package yads

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * The posted half of MordaHandlers.runOnProperThread: runs [function] on the target thread, keeps
 * its result or what it threw, and then releases the waiting caller.
 */
class ProperThreadRunnable(
    private val output: AtomicReference<Any?>,
    private val function: () -> Any?,
    private val thrown: AtomicReference<Throwable?>,
    private val latch: CountDownLatch,
) : Runnable {
    override fun run() {
        try {
            output.set(function())
        } catch (e: Throwable) {
            thrown.set(e)
        } finally {
            latch.countDown()
        }
    }
}
