package com.yandex.pay.core.analytics.api;

/**
 * Takes the signed-in user's uid for analytics; null clears it.
 */
public interface MetricaUidProvider {
    void provideUserUid(String uid);
}
