package com.yandex.pulse.mvi;

import java.util.Map;

/**
 * Receives the velocity index of a screen: the total score, and each key and additional metric.
 * mode is the startup type ("cold", "warm" or "hot"); tag is empty when the metric has none.
 */
public interface MetricsReporter {
    void reportTotalScore(ScreenToken screenToken, String tag, double value, Map<String, Object> fields);

    void reportTotalScoreStartupSpecific(ScreenToken token, String tag, double value, Map<String, Object> fields, String mode);

    void reportAdditionalMetric(ScreenToken token, String name, long value, String tag, String mode);

    void reportKeyMetric(ScreenToken token, String name, long value, double score, String tag, String mode);
}
