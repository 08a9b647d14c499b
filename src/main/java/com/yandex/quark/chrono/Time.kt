package com.yandex.quark.chrono

/**
 * A point in time, held as a count since the epoch.
 */
data class Time(val time: Long)
