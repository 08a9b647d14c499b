/*
 * Pairs a Metrica instance with an integer classId, both fixed at construction and publicly
 * readable.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.core.network.metrica.Metrica;

public final class SyncConfigReporter {
    public final int classId;
    public final Metrica metrica;

    public SyncConfigReporter(Metrica metrica, int i) {
        this.classId = i;
        this.metrica = metrica;
    }
}
