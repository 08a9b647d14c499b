package com.galraro.size

import android.util.DisplayMetrics

/** The system display metrics, the same object as [com.evraro.size.MetricsKt.metrics]. */
@JvmField
val metrics: DisplayMetrics = com.evraro.size.MetricsKt.metrics
