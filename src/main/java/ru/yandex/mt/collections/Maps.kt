/*
 * Top-level helpers compiled into the Maps facade class: a null fallback for event data, a
 * user-action recorder guarded by the shared recorder's read-write lock, and a one-to-one mapping
 * of player stall reasons to their logging counterparts. The recorder passes each action to the
 * evaluator when one is set, and otherwise buffers it or counts it as dropped on the shared
 * recorder.
 */
@file:JvmName("Maps")
@file:JvmMultifileClass

package ru.yandex.mt.collections

import android.os.SystemClock
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock
import org.chromium.base.metrics.CachingUmaRecorder
import org.chromium.base.metrics.UmaRecorderHolder
import ru.yandex.video.data.StalledReason
import ru.yandex.video.player.impl.tracking.event.DefaultEventData
import ru.yandex.video.player.impl.tracking.event.LoggingStalledReason

// Dead copies of library internals that the original build merged into this facade (kotlinx-datetime's
// format-builder helpers, ktor's readAvailable, chromium's MotionEventUtils with its reflection
// globals) were cut: no file of the tree calls them.
fun DefaultEventData?.orEmpty(): DefaultEventData {
    // A new empty instance is built on every null receiver.
    return this ?: DefaultEventData()
}

fun record(userAction: String?) {
    val recorder = UmaRecorderHolder.sRecorder
    // Taken before any locking, so a buffered action keeps the time of the call rather than the
    // time it was stored.
    val elapsed: Long = SystemClock.elapsedRealtime()
    val lock = recorder.lock as ReentrantReadWriteLock
    // Fast path where concurrent readers proceed together while an evaluator exists; the read lock
    // is released before the write lock is taken because this lock type cannot upgrade read to
    // write.
    lock.readLock().lock()
    try {
        val evaluator = recorder.evaluator as UserActionRecorder?
        if (evaluator != null) {
            evaluator.recordUserAction(elapsed, userAction)
            return
        }
    } finally {
        lock.readLock().unlock()
    }
    // No evaluator yet: buffer the action (up to 256) or count it as dropped.
    lock.writeLock().lock()
    try {
        // Checked again, since another thread may set the evaluator between releasing the read
        // lock and taking the write lock.
        val evaluator = recorder.evaluator as UserActionRecorder?
        if (evaluator == null) {
            // With 255 actions already buffered, this one becomes the 256th; every later action is
            // only counted.
            if ((recorder.pendingActions as ArrayList<Any?>).size < 256) {
                (recorder.pendingActions as ArrayList<Any?>).add(
                    CachingUmaRecorder.UserAction(
                        userAction,
                        elapsed
                    )
                )
                return
            }
            recorder.droppedCount++
            return
        }
        // Downgrade: the read lock is taken before the write lock is released, so no writer can
        // run between the recheck and the call below.
        lock.readLock().lock()
    } finally {
        lock.writeLock().unlock()
    }
    try {
        (recorder.evaluator as UserActionRecorder).recordUserAction(elapsed, userAction)
    } finally {
        lock.readLock().unlock()
    }
}

/**
 * The when has no else branch and must be exhaustive, so a new StalledReason constant fails
 * compilation until it is mapped here.
 */
fun StalledReason.toLoggingStalledReason(): LoggingStalledReason {
    return when (this) {
        StalledReason.INIT -> LoggingStalledReason.INIT
        StalledReason.SEEK -> LoggingStalledReason.SEEK
        StalledReason.VIDEO_TRACK_CHANGE -> LoggingStalledReason.VIDEO_TRACK_CHANGE
        StalledReason.SET_SOURCE -> LoggingStalledReason.SET_SOURCE
        StalledReason.RECOVER -> LoggingStalledReason.RECOVER
        StalledReason.LIVE_EDGE -> LoggingStalledReason.LIVE_EDGE
        StalledReason.OTHER -> LoggingStalledReason.OTHER
        StalledReason.AD_START -> LoggingStalledReason.AD_START
        StalledReason.AD_END -> LoggingStalledReason.AD_END
    }
}
