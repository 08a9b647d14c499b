/*
 * Carries one Metrica reference, fixed at construction and exposed as a final public field.
 */
package com.yandex.pay.domain.usecases.pluscard;

import com.yandex.pay.core.network.metrica.Metrica;

public final class PlusCardMetricaFunnel {
    public final Metrica metrica;

    public PlusCardMetricaFunnel(Metrica metrica) {
        this.metrica = metrica;
    }
}
