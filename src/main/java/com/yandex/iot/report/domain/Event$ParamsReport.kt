package com.yandex.iot.report.domain

import yads.AnalyticsEvent2

open class `Event$ParamsReport`(
    name: String,
    /**
     * The map is stored as passed and EventReporter forwards it unchanged.
     */
    @JvmField val params: Map<*, *>,
) : AnalyticsEvent2(name, 6)
