// PollingOptions (Java) holds its durations in Duration's raw JVM form; Duration's internal constructor reads them back.
@file:JvmName("RawDurations")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.pay.core.network.polling

import kotlin.time.Duration

/** The Duration that [raw], a Duration's JVM form, stands for. */
fun rawDuration(raw: Long): Duration = Duration(raw)

/** The text of the Duration that [raw] stands for, for Java callers. */
fun rawDurationText(raw: Long): String = rawDuration(raw).toString()
