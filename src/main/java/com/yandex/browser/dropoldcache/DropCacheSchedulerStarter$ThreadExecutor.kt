package com.yandex.browser.dropoldcache

import com.yandex.android.utils.NamedThreadFactory
import java.util.concurrent.Executors

/**
 * Creates the drop-cache starter's executor on first use; moved out of
 * com.yandex.browser.config.DeferredFunction (kind 20).
 */
class `DropCacheSchedulerStarter$ThreadExecutor`(private val dropCacheSchedulerStarter: DropCacheSchedulerStarter) : Function0<Any?> {
    override fun invoke(): Any? {
        // The flag is set before the executor is created. Each invoke returns a new
        // single-thread executor whose shutdown falls to the caller.
        dropCacheSchedulerStarter.executorInitialized = true
        return Executors.newSingleThreadExecutor(NamedThreadFactory("Browser:DropCacheFolderStarter", 1, 0))
    }
}
