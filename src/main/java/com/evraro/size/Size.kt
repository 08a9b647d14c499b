package com.evraro.size

import android.util.DisplayMetrics

/** The system display metrics, for Kotlin callers; [MetricsKt.metrics] holds them. */
val metrics: DisplayMetrics get() = MetricsKt.metrics
