/*
 * Runs a notes sync when a silent push arrives, but not more often than a configured minimum
 * interval. init registers one shared observer, either on every silent push target or only on
 * "alice_notes", depending on a config flag. The last sync time is kept in common preferences. The
 * sync use case is taken from the Lazy only when a sync actually runs.
 */
package com.yandex.browser.push.silent.observers

import com.yandex.alice.quark.notes.SyncNotesUseCase
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.push.silent.SilentPushManager
import com.yandex.browser.push.silent.`SilentPushManager$SilentPushObserver` as SilentPushObserver
import com.yandex.browser.push.silent.SilentPushTarget
import com.yandex.yatagan.Lazy

/**
 * Requests notes synchronization after receiving a silent push
 */
class AliceNotesRefresher(
    val silentPushManager: SilentPushManager,
    val notesSyncUseCase: Lazy<Any>
) : SilentPushSubscriber {
    val observer: SilentPushObserver = SilentPushObserver { _, _ ->
        val minSilentPushIntervalMs: Long = ConfigCore.getParam(Features.SYNC_NOTES, "min_silent_push_interval_ms", 0).toLong()
        val currentTimeMs: Long = System.currentTimeMillis()
        val lastPushTimeMs: Long = CommonPreferences.getLong("sync_notes_last_push_time_ms", 0)
        if (currentTimeMs - lastPushTimeMs >= minSilentPushIntervalMs) {
            // The time is saved only when a sync runs, so skipped pushes do not extend the wait.
            // For example, with an interval of 60000 and a last sync at 1000, a push at 50000 is
            // skipped and a push at 61000 syncs.
            CommonPreferences.setLong(currentTimeMs, "sync_notes_last_push_time_ms")
            (notesSyncUseCase.get() as SyncNotesUseCase).syncNotes()
        }
    }

    override fun init() {
        val syncNotesForAnyPush: Boolean = ConfigCore.getParam(Features.SYNC_NOTES, "sync_notes_for_any_silent_push", false)
        if (syncNotesForAnyPush) {
            for (silentPushTarget in SilentPushTarget.ALL_TARGETS) {
                silentPushManager.addObserver(silentPushTarget, observer)
            }
        } else {
            silentPushManager.addObserver("alice_notes", observer)
        }
    }
}
