/*
 * Lets a component receive the Metrica it reports analytics through.
 */
package com.yandex.quark.analytics;

public interface MetricaConsumer {

    void setMetrica(Metrica metrica);

}
