package com.yandex.feedsdk.internal.analytics.realtimesignal;

/**
 * Конфигурация глобального транспорта передачи аналитики реального времени. Данная конфигурация задает базовые
 * настройки транспорта, которые управляют его поведением.
 */
public final class RealtimeSignalTransportConfig {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The class has no fields, so any two instances are equal.
        if (!(o instanceof RealtimeSignalTransportConfig)) return false;

        return true;
    }

    // canSend = true, maxBatchSize = 200, sendInterval = 2000
    @Override
    public final int hashCode() {
        // The hash is a constant: 1231 for true, then 31*1231+200 = 38361, then 31*38361+2000 =
        // 1191191. It is the same for every instance, as equals requires.
        int result = Boolean.hashCode(true);
        result = 31 * result + 200;
        result = 31 * result + Long.hashCode(2000L);
        return result;
    }

    @Override
    public final String toString() {
        return "RealtimeSignalTransportConfig(canSend=true, maxBatchSize=200, sendInterval=2000)";
    }
}
