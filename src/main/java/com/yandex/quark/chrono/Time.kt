package com.yandex.quark.chrono

import kotlinx.serialization.Serializable

/**
 * A point in time, held as a count since the epoch.
 */
@Serializable
data class Time(val time: Long)
