/*
 * Factory function returning a new NullMetrica on every call, typed only as Any.
 */
package com.yandex.quark.impl.setup

import com.yandex.quark.metrica.impl.NullMetrica

internal class NullMetricaFactory : () -> Any {
    override fun invoke(): Any {
        return NullMetrica()
    }
}
