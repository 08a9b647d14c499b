/*
 * Factory function that wraps the given default metrica args in a new BufferingMetrica on every
 * call, typed only as Any.
 */
package com.yandex.quark.impl.setup

import com.yandex.quark.analytics.BufferingMetrica
import com.yandex.quark.contracts.metrica.DefaultMetricaArgs

internal class BufferingMetricaFactory : (DefaultMetricaArgs) -> Any {
    override fun invoke(args: DefaultMetricaArgs): Any {
        return BufferingMetrica(args)
    }
}
