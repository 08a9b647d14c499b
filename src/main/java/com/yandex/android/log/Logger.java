/*
 * Setup calls for a logger: debug state, a Metrica delegate, a provider to wait on, and the user's
 * uid.
 */
package com.yandex.android.log;

import javax.inject.Provider;


public interface Logger {
    void setDebugLogsState();

    void setLoggerDelegate(MetricaLoggerDelegate featureConfigurator);

    void setWaitForMetrica(Provider provider);

    void setYandexUid(String str);
}
