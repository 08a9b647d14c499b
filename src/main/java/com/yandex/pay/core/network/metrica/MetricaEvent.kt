package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.ComplexObjectParam

/** An analytics event of the pay screens: its name and the parameters sent with it. */
abstract class MetricaEvent {
    abstract val name: String

    open val additionalParams: Map<String, String>
        get() = emptyMap()

    open val additionalParamsComplex: ComplexObjectParam?
        get() = null
}
