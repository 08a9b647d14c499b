/*
 * Describes when a scheduled action runs: either at one fixed UTC time, or immediately with a
 * backoff policy and an optional deadline and initial delay.
 */
package com.yandex.quark.alice.actions.schedule

import com.yandex.quark.chrono.Time
import kotlinx.serialization.Serializable

@Serializable
sealed interface TimeCriterion {

    @Serializable
    data class ExactTime(
        val timeInUtc: Time,
    ) : TimeCriterion

    /**
     * Every field has a default, so Immediate() uses BackoffPolicy.None and leaves both times
     * null.
     */
    @Serializable
    data class Immediate(
        val backoffPolicy: BackoffPolicy = BackoffPolicy.None,
        val overrideDeadline: Time? = null,
        val initDelay: Time? = null,
    ) : TimeCriterion
}
