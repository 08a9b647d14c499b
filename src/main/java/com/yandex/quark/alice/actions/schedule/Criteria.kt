/*
 * Serializable conditions for running scheduled actions; the defaults are an unspecified network
 * criterion, immediate timing and no persistence.
 */
package com.yandex.quark.alice.actions.schedule

import kotlinx.serialization.Serializable

@Serializable
data class Criteria(
    val networkCriterion: NetworkCriterion = NetworkCriterion.UNSPECIFIED,
    val timeCriterion: TimeCriterion = TimeCriterion.Immediate(),
    val isPersisted: Boolean = false,
) {
    /**
     * Exact-time criteria are always marked persisted, with an unspecified network criterion.
     */
    constructor(timeCriterion: TimeCriterion.ExactTime) : this(
        networkCriterion = NetworkCriterion.UNSPECIFIED,
        timeCriterion = timeCriterion,
        isPersisted = true
    )
}
