/*
 * Brings a stored current login state in line with a target state by sending sync directives
 * through eventSender, then sends any extra directives parsed from an answer string.
 * applyStateChange compares the two state holders and chains logout, login and the extra
 * directives with &&, so a step whose send returns null stops every later step. doLogin and
 * doLogout each build a semantic-frame directive from an action code, hand any answer to performer
 * on the main dispatcher, and then overwrite currentUserStateHolder. Start and end events are
 * reported around each run.
 */
package com.yandex.alice.reminders.sync

import com.google.crypto.tink.KeysetHandle
import com.google.mlkit.vision.barcode.internal.zza
import com.squareup.moshi.Moshi
import com.yandex.alice.model.Answer
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.reminders.reporting.RemindersReporter
import com.yandex.alice.reminders.sync.dto.Action
import com.yandex.alice.reminders.sync.dto.ActionValue
import com.yandex.alice.reminders.sync.dto.RemindersSyncPayload
import com.yandex.alice.reminders.sync.dto.SyncSemanticFrame
import com.yandex.alice.vins.VinsDirectivesParser
import com.yandex.android.common.logger.Log
import java.io.Closeable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemindersEventStateApplierImpl internal constructor(
    private val currentUserStateHolder: PersistentLoginUserStateHolder,
    private val destUserStateHolder: PersistentLoginUserStateHolder,
    private val eventSender: KeysetHandle,
    private val moshi: Moshi,
    private val performer: zza,
    private val reporter: RemindersReporter,
    private val directivesParser: VinsDirectivesParser
) : Closeable {

    // performs event to apply dest user state
    suspend fun applyStateChange(vinsAnswer: String?): Boolean {
        // A null answer gives an empty list, so only the state sync runs.
        val additionalDirective = vinsAnswer?.let { directivesParser.parse(vinsAnswer) } ?: emptyList<VinsDirective>()

        // The same five timeout values are passed unchanged to every send call made during this
        // run.
        return applyStateChange(additionalDirective, listOf(5000L, 25000L, 50000L, 100000L, 200000L))
    }

    suspend fun applyStateChange(
        vinsDirectives: List<VinsDirective>,
        timeouts: Iterable<Long>
    ): Boolean {
        // States are compared with equals, so two Login values that differ still count as needing
        // a sync.
        val syncRequired = destUserStateHolder.userState != currentUserStateHolder.userState
        if (!syncRequired && Log.isEnabled()) {
            Log.d(TAG, "no sync required, dest=${destUserStateHolder.userState}")
        }

        try {
            reporter.reporter.reportEvent("alice_reminders_sync_start")

            // Even with matching states the extra directives are still sent and decide the result;
            // an empty list yields true.
            if (!syncRequired) {
                return sendAdditionalDirectives(vinsDirectives, timeouts) // do send frame
            }

            // Example: current Login and a differing dest Login gives logout, login, then
            // directives; current Logout and dest Login gives login, then directives; dest Logout
            // gives logout, then directives.
            return when (destUserStateHolder.userState) {
                is `UserState$Logout` -> {
                    (doLogout(timeouts) && sendAdditionalDirectives(vinsDirectives, timeouts))
                }
                else -> {
                    if (currentUserStateHolder.userState is `UserState$Login`) {
                        (doLogout(timeouts) && doLogin(timeouts) && sendAdditionalDirectives(vinsDirectives, timeouts))
                    } else {
                        (doLogin(timeouts) && sendAdditionalDirectives(vinsDirectives, timeouts))
                    }
                }
            }
        } finally {
            // Being in finally, the end event is reported on early returns and on exceptions too.
            reporter.reporter.reportEvent("alice_reminders_sync_end")
        }
    }

    /**
     * Maps an action code to the frame's action value, serializes the payload with the lazy
     * adapter and wraps the JSON as an MM_SEMANTIC_FRAME directive.
     */
    private fun buildDirective(action: Int) = VinsDirective.from(
        VinsDirectiveKind.MM_SEMANTIC_FRAME,
        jsonAdapter.toJson(
            RemindersSyncPayload(
                semanticFrame = SyncSemanticFrame(
                    action = Action(
                        value = ActionValue(
                            when (action) {
                                ACTION_DISABLE_SYNC -> "Logout"
                                ACTION_ENABLE_SYNC -> "Login"
                                ACTION_DISABLE_SYNC_AND_WIPE_MINE -> "DisableSyncAndWipeMine"
                                ACTION_RESTORE_MINE_REMINDERS -> "EnableSync"
                                else -> throw NullPointerException()
                            }
                        )
                    )
                )
            )
        )
    )

    /**
     * The adapter is created on the first buildDirective call and reused afterwards.
     */
    private val jsonAdapter by lazy {
        moshi.adapter(RemindersSyncPayload::class.java)
    }

    override fun close() {
    }

    private suspend fun doLogin(timeouts: Iterable<Long>): Boolean {
        val answer = eventSender.send(buildDirective(ACTION_ENABLE_SYNC), timeouts)
        answer?.let { handleResponse(it) }

        if (Log.isEnabled()) {
            Log.d(TAG, "do login to=${destUserStateHolder.userState}")
        }
        // The current state takes the target value even when send returned null, so a later equal
        // comparison skips the sync.
        currentUserStateHolder.userState = destUserStateHolder.userState

        return answer != null
    }

    private suspend fun doLogout(timeouts: Iterable<Long>): Boolean {
        val answer = eventSender.send(buildDirective(ACTION_DISABLE_SYNC), timeouts)
        answer?.let { handleResponse(it) }

        // As with login, the state is set to Logout whether or not an answer arrived.
        currentUserStateHolder.userState = `UserState$Logout`.INSTANCE

        return answer != null
    }

    /**
     * Suspends the caller until performer has processed the answer on Dispatchers.Main.
     */
    private suspend fun handleResponse(data: Answer): Unit = withContext(Dispatchers.Main) {
        performer.handleResponseBlock(data)
    }

    private suspend fun sendAdditionalDirectives(
        vinsDirectives: List<VinsDirective>,
        timeouts: Iterable<Long>
    ): Boolean {
        // No directives counts as success, which lets the && chains above finish with true.
        if (vinsDirectives.isEmpty()) {
            return true
        }
        if (Log.isEnabled()) {
            Log.d(TAG, "sendAdditionalDirectives: $vinsDirectives")
        }
        // stops at the first directive that gets no answer
        vinsDirectives.forEach { directive ->
            eventSender.send(directive, timeouts)?.let { handleResponse(it) } ?: return false
        }
        return true
    }

    companion object {
        private const val TAG = "RemindersEventStateApplier"
        private const val ACTION_DISABLE_SYNC = 1
        private const val ACTION_ENABLE_SYNC = 2
        private const val ACTION_DISABLE_SYNC_AND_WIPE_MINE = 3
        private const val ACTION_RESTORE_MINE_REMINDERS = 4
    }
}
