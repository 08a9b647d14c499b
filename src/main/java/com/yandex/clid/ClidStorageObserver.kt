package com.yandex.clid

/** Observer registered on the [ClidStorage] on behalf of a [MetricaClidProvider]. */
class ClidStorageObserver(val metricaProvider: MetricaClidProvider)
