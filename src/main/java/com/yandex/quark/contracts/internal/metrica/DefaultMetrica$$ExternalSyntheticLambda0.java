/*
 * A Function0 whose invoke picks one of two reporter factories by classId, reading both from the
 * DefaultMetricaArgs held in bufferingMetrica.metrica.
 */
package com.yandex.quark.contracts.internal.metrica;

import com.yandex.alice.quark.stubs.StubMetricaReporter;
import com.yandex.quark.analytics.BufferingMetrica;
import com.yandex.quark.contracts.metrica.DefaultMetricaArgs;

import kotlin.jvm.functions.Function0;


public final class DefaultMetrica$$ExternalSyntheticLambda0 implements Function0 {
    public final int classId;
    public final BufferingMetrica bufferingMetrica;

    public DefaultMetrica$$ExternalSyntheticLambda0(BufferingMetrica bufferingMetrica, int i) {
        this.classId = i;
        this.bufferingMetrica = bufferingMetrica;
    }

    public final Object invoke() {
        int i = this.classId;
        BufferingMetrica bufferingMetrica = this.bufferingMetrica;
        // classId 0 takes the reporter branch, and any other value, such as 1, falls to default
        // and returns whatever profileReporterFactory produces; in both branches metrica must be a
        // DefaultMetricaArgs, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                // The reporter is requested, but a stub reporter is returned
                ((DefaultMetricaArgs) bufferingMetrica.metrica).reporterFactory.invoke();
                return new StubMetricaReporter();
            default:
                return ((DefaultMetricaArgs) bufferingMetrica.metrica).profileReporterFactory.invoke();
        }
    }
}
