package com.yandex.android.log;

import javax.inject.Provider;

import ru.yandex.video.player.feature.FeatureConfigurator;

/**
 * Setup side of logging, kept apart from LogsProvider; EmptyLogger implements both.
 */
public interface Logger {
    void setDebugLogsState();

    void setLoggerDelegate(FeatureConfigurator featureConfigurator);

    void setWaitForMetrica(Provider provider);

    void setYandexUid(String str);
}
