/*
 * Shares a single-thread executor, which runs tasks one at a time in submission order, and one
 * QrJsApiModule instance.
 */
package com.yandex.metrica;

import com.yandex.iot.qr.di.QrJsApiModule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ScarabMetricaReporter {
    public static final ExecutorService metrikaExecutor = Executors.newSingleThreadExecutor();
    public static final QrJsApiModule SERIALIZER_VISITOR = new QrJsApiModule(6);
}
