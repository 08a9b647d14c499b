package com.yandex.quark.chrono

import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A point in time, held as a count since the epoch in [timeUnit]. The note schedules store
 * java.util.Date's milliseconds, and the calendar scheduler converts by [timeUnit].
 */
@Serializable
data class Time(val time: Long, @Transient val timeUnit: TimeUnit = TimeUnit.MILLISECONDS)
