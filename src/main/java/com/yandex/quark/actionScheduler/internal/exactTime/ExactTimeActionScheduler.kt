/*
 * Schedules lists of actions that carry an exact UTC time, turning each request into an
 * ExactTimeJob and storing it in either a persistent or a transient store depending on the
 * criteria. Cancelling and looking up by tag use both stores, and lookups check the transient
 * store first. On construction the scheduler also starts watching network availability on the main
 * dispatcher.
 */
package com.yandex.quark.actionScheduler.internal.exactTime

import com.google.crypto.tink.`Registry$1`
import com.yandex.quark.actionScheduler.internal.TypedActionScheduler
import com.yandex.quark.actionScheduler.internal.exactTime.storage.database.ExactTimeJob
import com.yandex.quark.alice.actions.executor.ActionExecutor
import com.yandex.quark.alice.actions.schedule.Criteria
import com.yandex.quark.alice.actions.schedule.Tag
import com.yandex.quark.alice.actions.schedule.TimeCriterion
import com.yandex.quark.dependencies.ActionExecutorConsumer
import com.yandex.quark.dependencies.LoggerConsumer
import com.yandex.quark.logger.Logger
import com.yandex.quark.utils.network.system.SystemNetworkMonitor

import flex.extension.divkit.logger.DivkitParseLoggerFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

import okhttp3.internal.http.StatusLine

internal class ExactTimeActionScheduler(
    aead: `Registry$1`,
    private val persistentJobStorage: DivkitParseLoggerFactory,
    private val transientJobStorage: StatusLine,
    networkMonitor: SystemNetworkMonitor
) : TypedActionScheduler, ActionExecutorConsumer, LoggerConsumer {

    init {
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        // Network availability is collected eagerly for the lifetime of the scope.
        callbackFlow {
            // Each availability callback is forwarded with trySend, so the callback itself never
            // suspends.
            val listener = SystemNetworkMonitor.Listener { isAvailable -> trySend(isAvailable) }
            networkMonitor.addListener(listener)
            // The listener is removed only when collection of the flow is cancelled, which for an
            // eagerly started flow means when the scope is cancelled.
            awaitClose { networkMonitor.removeListener(listener) }
        }
            .distinctUntilChanged()
            .stateIn(scope, SharingStarted.Eagerly, false)
    }

    override suspend fun schedule(tag: Tag.DefaultTag, actions: List<Action>, criteria: Criteria): Boolean {
        // Criteria with any other kind of time criterion return false, and nothing is stored.
        val timeCriteria = criteria.timeCriterion as? TimeCriterion.ExactTime ?: return false
        val job = ExactTimeJob(
            tag = tag,
            time = timeCriteria.timeInUtc,
            actions = actions,
            networkCriterion = criteria.networkCriterion
        )

        // The persistence flag picks exactly one store, so a job is never written to both.
        if (criteria.isPersisted) {
            persistentJobStorage.save(job)
        } else {
            transientJobStorage.add(job)
        }

        return true
    }

    override fun isApplicable(criteria: Criteria): Boolean {
        return criteria.timeCriterion is TimeCriterion.ExactTime
    }

    /**
     * Both stores are cleared for the tag, because nothing records which store received the job.
     */
    override suspend fun cancel(tag: Tag) {
        transientJobStorage.removeBy(tag)
        persistentJobStorage.removeBy(tag)
    }

    override suspend fun hasScheduledActionsBy(tag: Tag): Boolean {
        // The persistent store is queried only when the transient store has no job with this tag.
        if (transientJobStorage.hasWithTag(tag)) {
            return true
        }
        return persistentJobStorage.containsAnyBy(tag)
    }

    override fun set(executor: ActionExecutor) =Unit

    override fun setLogger(logger: Logger) =Unit
}
