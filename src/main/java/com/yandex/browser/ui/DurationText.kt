@file:JvmName("DurationText")

package com.yandex.browser.ui

import kotlin.time.Duration

/** Duration's text form for Java, which holds a Duration as its raw long (TouchEvent.time). */
@JvmName("format")
fun formatDuration(duration: Duration): String = duration.toString()
