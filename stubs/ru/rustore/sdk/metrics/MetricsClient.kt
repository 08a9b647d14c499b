// Stand-in for the app store metrics SDK's client (an analytics service): sending an event sends nothing.
package ru.rustore.sdk.metrics

import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.SingleFrom

class MetricsClient(private val session: Any?) {
    fun send(event: MetricsEvent): Single<Unit> = SingleFrom { }
}
