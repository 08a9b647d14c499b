package com.yandex.pay.core.analytics.api

/** Marks an event that is also sent to RUM as a signal. */
interface Signal
