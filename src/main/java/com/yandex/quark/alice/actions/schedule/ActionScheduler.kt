/*
 * Declares how action lists are scheduled under a tag and criteria, cancelled by tag and queried;
 * NULL schedules nothing and reports false.
 */
package com.yandex.quark.alice.actions.schedule

import com.yandex.quark.alice.actions.Action

interface ActionScheduler {
    /**
     * Planning operation.
     */
    suspend fun schedule(tag: Tag.DefaultTag, actions: List<Action>, criteria: Criteria): Boolean

    suspend fun cancel(tag: Tag)

    /**
     * The default body throws IllegalStateException, so only overriding implementations can answer
     * this; NULL does not override it.
     */
    suspend fun hasScheduledActionsBy(tag: Tag): Boolean = error ("Not implemented")

    companion object {
        val NULL: ActionScheduler = object : ActionScheduler {
            override suspend fun schedule(tag: Tag.DefaultTag, actions: List<Action>, criteria: Criteria): Boolean = false
            override suspend fun cancel(tag: Tag) {}
        }
    }
}
