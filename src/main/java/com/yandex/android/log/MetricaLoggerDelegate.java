package com.yandex.android.log;

import javax.inject.Provider;

/**
 * The delegate the logger reports metrica events through: abConfig gates reporting (null or a
 * provider giving true lets events through) and state provides the events' histogram recorder.
 */
public final class MetricaLoggerDelegate {
    public final Provider abConfig;
    public final Provider state;

    public MetricaLoggerDelegate(Provider abConfig, Provider state) {
        this.abConfig = abConfig;
        this.state = state;
    }
}
