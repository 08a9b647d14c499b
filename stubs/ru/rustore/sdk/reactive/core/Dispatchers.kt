// Stand-in for the RuStore SDK's reactive core (not served by Maven Central): the shared dispatchers.
package ru.rustore.sdk.reactive.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import ru.rustore.sdk.appupdate.SwitchLambda

object Dispatchers {
    private const val TIMEOUT_MS = 20000L

    @JvmField
    val `threadPool$delegate`: Lazy<ThreadPoolExecutor> = lazy {
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue())
    }

    private val scheduler: ScheduledExecutorService by lazy { Executors.newSingleThreadScheduledExecutor() }

    /** Blocking work: each block runs on a thread of the shared pool. */
    @JvmStatic
    val io: Dispatcher = object : Dispatcher {
        override fun execute(block: () -> Unit) {
            `threadPool$delegate`.value.execute { block() }
        }

        override fun executeDelayed(block: SwitchLambda): Disposable {
            val future = scheduler.schedule({ execute { block() } }, TIMEOUT_MS, TimeUnit.MILLISECONDS)
            return object : Disposable {
                override fun dispose() {
                    future.cancel(false)
                }
            }
        }
    }

    /** The main thread: blocks are posted to its looper. */
    @JvmStatic
    val mainDispatcher: Any = object : Dispatcher {
        private val handler by lazy { Handler(Looper.getMainLooper()) }

        override fun execute(block: () -> Unit) {
            handler.post { block() }
        }

        override fun executeDelayed(block: SwitchLambda): Disposable {
            val runnable = Runnable { block() }
            handler.postDelayed(runnable, TIMEOUT_MS)
            return object : Disposable {
                override fun dispose() {
                    handler.removeCallbacks(runnable)
                }
            }
        }
    }
}

/** The lock under which the dispatchers may be replaced. */
object DispatchersPlugin
