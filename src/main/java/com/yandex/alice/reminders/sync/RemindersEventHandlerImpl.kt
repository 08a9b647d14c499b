/*
 * Turns login and logout events into state changes that run as coroutines on the main dispatcher.
 * Two holders are involved: the current holder is only compared against, and the destination
 * holder receives the requested state. After the destination is written, the applier performs the
 * change. If it reports failure, both holders are marked for reload from preferences and a job is
 * scheduled through the default scheduler.
 */
package com.yandex.alice.reminders.sync

import android.content.Context
import com.yandex.android.common.logger.Log
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class RemindersEventHandlerImpl(
    private val currentUserStateHolder: PersistentLoginUserStateHolder,
    private val destUserStateHolder: PersistentLoginUserStateHolder,
    private val remindersEventStateApplier: RemindersEventStateApplierImpl,
    private val context: Context,
) : Closeable {
    private var currentJob: Job? = null
    /**
     * The supervisor keeps one failed change from cancelling the scope, and close cancels every
     * running change through it.
     */
    private val mainJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + mainJob)
    private val remindersEventJobScheduler = DefaultRemindersEventJobScheduler.INSTANCE

    fun eventUserLogin(uid: Long) = onEvent(`UserState$Login`(uid))

    fun eventUserLogout() = onEvent(`UserState$Logout`.INSTANCE)

    /** A newer event cancels the change still running for an older one. */
    private fun onEvent(userState: UserState) {
        // Only the latest event's change keeps running.
        currentJob?.cancel()
        currentJob = scope.launch { applyStateChange(userState) }
    }

    suspend fun applyStateChange(userState: UserState) {
        if (Log.isEnabled()) {
            Log.v("applyStateChange ${currentUserStateHolder.userState} -> $userState")
        }
        // An event that matches the current state writes nothing to the destination holder.
        if (currentUserStateHolder.userState == userState) {
            return
        }

        // The target is stored before the applier runs.
        destUserStateHolder.userState = userState
        val result = remindersEventStateApplier.applyStateChange(null)
        // A false result means the change did not complete, so the cached states may no longer
        // match preferences.
        if (!result) {
            currentUserStateHolder.invalidated = true

            destUserStateHolder.invalidated = true
            remindersEventJobScheduler.schedule(context, null)
        }
    }

    override fun close() {
        // Coroutines are cancelled before the applier is closed.
        mainJob.cancel()
        remindersEventStateApplier.close()
    }
}
