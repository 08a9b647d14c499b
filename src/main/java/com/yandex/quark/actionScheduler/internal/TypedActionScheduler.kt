package com.yandex.quark.actionScheduler.internal

import com.yandex.quark.alice.actions.schedule.ActionScheduler
import com.yandex.quark.alice.actions.schedule.Criteria

/** A scheduler for one kind of timing; the composite picks the first one whose criteria apply. */
interface TypedActionScheduler : ActionScheduler {
    fun isApplicable(criteria: Criteria): Boolean
}
