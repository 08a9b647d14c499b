/*
 * MetricaKind variant that carries DefaultMetricaArgs in argsForDefault, stored as given at
 * construction and never replaced.
 */
package com.yandex.quark.setup;

import com.yandex.quark.contracts.metrica.DefaultMetricaArgs;

public final class MetricaKind$Default implements MetricaKind {

    public final DefaultMetricaArgs argsForDefault;

    public MetricaKind$Default(DefaultMetricaArgs defaultMetricaArgs) {
        this.argsForDefault = defaultMetricaArgs;
    }
}
