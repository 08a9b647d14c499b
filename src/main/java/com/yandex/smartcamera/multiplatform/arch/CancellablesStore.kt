/*
 * A coroutine context element that groups Jobs by tag so they can be cancelled together. Every
 * read and write of the map happens under one mutex.
 */
package com.yandex.smartcamera.multiplatform.arch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CancellablesStore : CoroutineContext.Element {
    private val mutex = Mutex()
    private val cancellables = mutableMapOf<Any?, MutableSet<Job>>()

    override val key: CoroutineContext.Key<*>
        get() = Lens

    suspend fun addJob(tag: Any?, job: Job) {
        mutex.withLock {
            // A null tag is a valid key.
            cancellables.getOrPut(tag) { mutableSetOf() }.add(job)
        }
    }

    suspend fun removeJob(tag: Any?, job: Job) {
        mutex.withLock {
            val jobs = cancellables[tag] ?: return

            jobs.remove(job)
            // Dropping empty sets keeps finished tags out of the map.
            if (jobs.isEmpty()) {
                cancellables.remove(tag)
            }
        }
    }

    suspend fun cancelJobs(tag: Any?) {
        mutex.withLock {
            val jobs = cancellables[tag] ?: return

            // Jobs are cancelled while the lock is held. A removeJob call for one of them that
            // runs afterwards finds no entry and returns.
            jobs.forEach { job ->
                job.cancel()
            }

            cancellables.remove(tag)
        }
    }
}
