/*
 * Immutable record of one exact-time job: an integer id, its tag, the time to run, the actions to
 * run and the network criterion they need.
 */
package com.yandex.quark.actionScheduler.internal.exactTime.storage.database

import com.yandex.quark.alice.actions.Action
import com.yandex.quark.alice.actions.schedule.NetworkCriterion
import com.yandex.quark.alice.actions.schedule.Tag
import com.yandex.quark.chrono.Time

public data class ExactTimeJob (
    public val id: Int,
    public val tag: Tag,
    public val time: Time,
    public val actions: List<Action>,
    public val networkCriterion: NetworkCriterion,
)
