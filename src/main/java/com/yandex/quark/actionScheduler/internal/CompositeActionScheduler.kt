/*
 * Routes scheduling to one of several typed schedulers and forwards a shared executor and logger
 * to whichever schedulers accept them. For scheduling, the first scheduler in the list whose
 * isApplicable accepts the criteria wins, so list order sets priority.
 */
package com.yandex.quark.actionScheduler.internal

import com.yandex.quark.alice.actions.Action
import com.yandex.quark.alice.actions.executor.ActionExecutor
import com.yandex.quark.alice.actions.schedule.ActionScheduler
import com.yandex.quark.alice.actions.schedule.Criteria
import com.yandex.quark.alice.actions.schedule.Tag
import com.yandex.quark.dependencies.ActionExecutorConsumer
import com.yandex.quark.dependencies.LoggerConsumer
import com.yandex.quark.logger.Logger

class CompositeActionScheduler(
    private val actionsSchedulers: List<TypedActionScheduler>
) : ActionScheduler, ActionExecutorConsumer, LoggerConsumer {

    /**
     * Returns false when no scheduler applies; otherwise it returns the chosen scheduler's result.
     * If that scheduler returns false, later applicable schedulers are not tried.
     */
    override suspend fun schedule(tag: Tag.DefaultTag, actions: List<Action>, criteria: Criteria): Boolean {
        return actionsSchedulers
            .find { it.isApplicable(criteria) }
            ?.schedule(tag, actions, criteria)
            ?: false
    }

    // Only the first scheduler holding actions with this tag is cancelled.
    override suspend fun cancel(tag: Tag) {
        actionsSchedulers.find { it.hasScheduledActionsBy(tag) }?.cancel(tag)
    }

    /**
     * Schedulers that do not implement the consumer interface are skipped without error; the same
     * holds for loggers below.
     */
    override fun set(executor: ActionExecutor) {
        actionsSchedulers
            .filterIsInstance<ActionExecutorConsumer>()
            .forEach { it.set(executor) }
    }

    override fun setLogger(logger: Logger) {
        actionsSchedulers
            .filterIsInstance<LoggerConsumer>()
            .forEach { it.setLogger(logger) }
    }
}
